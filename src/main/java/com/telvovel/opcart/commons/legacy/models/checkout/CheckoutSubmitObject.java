/*
 * A plain bean with no Parceler annotation, holding the order-placement answer as strings plus the
 * Order object, filled field by field through setters.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;


/**
 * The answer to placing an order: its status, message and the order placed.
 */
public class CheckoutSubmitObject {

    String status;
    String message;
    /**
     * The order is identified two ways, by orderUuid and by seOrderNumber; both are strings and
     * either may be null when unset.
     */
    String orderUuid;
    String seOrderNumber;
    Order order;

    public CheckoutSubmitObject() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getSeOrderNumber() {
        return seOrderNumber;
    }

    public void setSeOrderNumber(String seOrderNumber) {
        this.seOrderNumber = seOrderNumber;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

}
