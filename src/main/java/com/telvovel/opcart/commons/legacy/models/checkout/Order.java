/*
 * Holds one checkout order as Gson maps it from JSON and as Parceler carries it between Android
 * components, with getters and setters over package-private fields. The totals map is central:
 * setTotals drops near-zero lines, and the amount helpers scan its values by type string,
 * returning the first match or 0. sortedSubtotals lazily builds a key-sorted copy of totals and
 * caches it. Status and payment checks map the raw strings in orderStatus and paymentMethod onto
 * the OrderStatus and PaymentMethod enums. Fields that lack @Expose hold client-side data such as
 * trackings and return reasons.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Deprecated
@Parcel
public class Order implements Serializable {

    public static final String CREDITCARD_PAYMENT_METHOD = "btcreditcard";
    public static final String PAYPAL_PAYMENT_METHOD = "paypalexpress";
    public static final String GIFTCERTIFICATE_PAYMENT_METHOD = "giftcertificate";

    /**
     * Gson reads this field from either the "order_uuid" or the "id" key and writes it under
     * "order_uuid".
     */
    @SerializedName(value = "order_uuid", alternate = "id")
    @Expose
    String id;
    @Expose
    @SerializedName("payment_method")
    String paymentMethod;
    @SerializedName("se_order_number")
    @Expose
    String seOrderNumber;
    @Expose
    @SerializedName("order_status")
    String orderStatus;
    @Expose
    @SerializedName("order_status_text")
    String orderStatusText;
    @Expose
    String email;
    List<RmaReturnReason> returnReasons;
    @Expose
    @SerializedName("shipping_method")
    String shippingMethod;
    @Expose
    @SerializedName("shipping_estimate")
    String shippingEstimate;
    @Expose
    Shipping shipping;
    @Expose
    String total;
    @Expose
    @SerializedName("total_discount")
    Discount totalDiscount = new Discount();
    @Expose
    String comment;
    @Expose
    @SerializedName("date_added")
    String dateAdded;
    @Expose
    @SerializedName("is_free_shipping")
    boolean isFreeShipping;
    @Expose
    List<Variant> items = new ArrayList<>();
    @Expose
    @SerializedName("order_status_details")
    OrderStatusDetails orderStatusDetails;
    @Expose
    @SerializedName("se_original_order_number")
    String seOriginalOrderNumber;
    Float mCashback;
    @Expose
    Map<Integer, Totals> totals = Collections.emptyMap();
    /**
     * Cache for sortedSubtotals(). It is built once from totals and not rebuilt when setTotals
     * later swaps in a new map.
     */
    LinkedHashMap<Integer, Totals> sortedSubtotals;
    List<Tracking> trackings;
    /**
     * Private, unlike the other fields, which is why the Parcelable companion reaches it through
     * InjectionUtil.
     */
    private Date dateAddedRaw;
    boolean isCancelable;
    boolean hasCancelableItems;
    OrderSummary summary;
    @Expose
    PaymentAddress paymentAddress;

    public Order() {
    }

    public Order(String dateAdded, String seOrder, String orderStatusText) {
        this.dateAdded = dateAdded;
        this.seOrderNumber = seOrder;
        this.orderStatusText = orderStatusText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.get(paymentMethod);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Stores the enum's string value; a null argument throws NullPointerException here.
        this.paymentMethod = paymentMethod.value();
    }

    public String getSeOrderNumber() {
        return seOrderNumber;
    }

    public void setSeOrderNumber(String seOrderNumber) {
        this.seOrderNumber = seOrderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getShippingEstimate() {
        return shippingEstimate;
    }

    public void setShippingEstimate(String shippingEstimate) {
        this.shippingEstimate = shippingEstimate;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public PaymentAddress getPaymentAddress() {
        return paymentAddress;
    }

    public void setPaymentAddress(PaymentAddress paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    // Total amount of the order
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    // Total discount amount of the order
    public Discount getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Discount totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    // Comment added to the order
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    // Order creation date as text
    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    // True if an order is free from shipping charges
    public boolean isFreeShipping() {
        return isFreeShipping;
    }

    public void setFreeShipping(boolean isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    // List of order product(s) with some details
    public List<Variant> getItems() {
        return items;
    }

    public void setItems(List<Variant> items) {
        this.items = items;
    }

    public OrderStatusDetails getOrderStatusDetails() {
        return orderStatusDetails;
    }

    public void setOrderStatusDetails(OrderStatusDetails orderStatusDetails) {
        this.orderStatusDetails = orderStatusDetails;
    }

    public String getSeOriginalOrderNumber() {
        return seOriginalOrderNumber;
    }

    public void setSeOriginalOrderNumber(String seOriginalOrderNumber) {
        this.seOriginalOrderNumber = seOriginalOrderNumber;
    }

    public Float getCashback() {
        return mCashback;
    }

    public void setCashback(Float cashback) {
        mCashback = cashback;
    }

    public Map<Integer, Totals> getTotals() {
        return totals;
    }

    // drops zero totals, except grand total and shipping
    public void setTotals(Map<Integer, Totals> totalsRemote) {
        Map<Integer, Totals> totalsFiltered = new LinkedHashMap<>();
        for (Map.Entry<Integer, Totals> entry : totalsRemote.entrySet()) {
            if (entry.getValue().value > 0.00001f
                    || entry.getValue().value < -0.00001f
                    || entry.getValue().type.equals("grandtotal")
                    || entry.getValue().type.equals("shipping")) {
                totalsFiltered.put(entry.getKey(), entry.getValue());
            }
        }
        totals = totalsFiltered;
    }

    public List<Tracking> getTrackings() {
        return trackings;
    }

    public void setTrackings(List<Tracking> trackings) {
        this.trackings = trackings;
    }

    public Date getDateAddedRaw() {
        return dateAddedRaw;
    }

    public void setDateAddedRaw(Date dateAddedRaw) {
        this.dateAddedRaw = dateAddedRaw;
    }

    public OrderSummary getSummary() {
        return summary;
    }

    public void setSummary(OrderSummary orderSummary) {
        this.summary = orderSummary;
    }


    /**
     * Scans totals in iteration order, returns the absolute value of the first "grandtotal" line
     * and falls back to 0 when none exists. For example, a grandtotal of -12.5 gives 12.5.
     */
    public double getGrandTotal() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("grandtotal")) {
                return Math.abs(total.getValue());
            }
        }

        return 0;
    }

    public double getSubTotal() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("subtotal")) {
                return Math.abs(total.getValue());
            }
        }

        return 0;
    }

    public double getTaxReliefDiscount() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("tax_relief_discount")) {
                return Math.abs(total.getValue());
            }
        }

        return 0;
    }

    public double getCouponDiscount() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("coupon")) {
                return Math.abs(total.getValue());
            }
        }

        return 0;
    }

    /**
     * Unlike the grand total, subtotal, tax relief and coupon getters, this and getTaxTotal return
     * the value with its sign.
     */
    public double getShippingTotal() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("shipping")) {
                return total.getValue();
            }
        }

        return 0;
    }

    public double getTaxTotal() {
        for (Totals total : getTotals().values()) {
            if (total.getType().equals("tax")) {
                return total.getValue();
            }
        }

        return 0;
    }

    /**
     * Only null and the exact string "N/A" count as empty; any other string, blank ones included,
     * counts as present.
     */
    public boolean isEmailEmpty() {
        return email == null || email.equals("N/A");
    }

    /**
     * Sorts entries by ascending key, so keys 3, 1, 2 come out as 1, 2, 3. A null key would make
     * compareTo throw. A value already read from a parcel is returned without sorting.
     */
    public LinkedHashMap<Integer, Totals> sortedSubtotals() {
        if (sortedSubtotals == null) {
            List<Map.Entry<Integer, Totals>> entries = new ArrayList<>(totals.entrySet());
            Collections.sort(entries, (e1, e2) -> e1.getKey().compareTo(e2.getKey()));

            sortedSubtotals = new LinkedHashMap<>();
            for (Map.Entry<Integer, Totals> e : entries) {
                sortedSubtotals.put(e.getKey(), e.getValue());
            }
        }

        return sortedSubtotals;
    }

    /**
     * @return returns true if and only if order's status is 1 (pending)
     */
    public boolean isCancelableDvor() {
        // Unknown or null status strings resolve to OrderStatusNotDefined, which makes this false.
        return getOrderStatus() == OrderStatus.OrderStatusPending;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public boolean getHasCancelableItems() {
        return hasCancelableItems;
    }

    public void setHasCancelableItems(boolean hasCancelableItems) {
        this.hasCancelableItems = hasCancelableItems;
    }

    public boolean isPaymentMethodPayPal() {
        // The null check keeps PaymentMethod.get from being called when no method is set; the same
        // guard appears in the two checks below.
        return paymentMethod != null && PaymentMethod.get(paymentMethod) == PaymentMethod.PAYPAL;
    }

    public boolean isPaymentMethodCreditCard() {
        return paymentMethod != null && PaymentMethod.get(paymentMethod) == PaymentMethod.CREDITCARD;
    }

    public boolean isPaymentMethodGiftCertificate() {
        return paymentMethod != null &&
                PaymentMethod.get(paymentMethod) == PaymentMethod.GIFTCERTIFICATE;
    }

    public boolean isGrandTotalCovered() {
        // Also true when no "grandtotal" line exists, because getGrandTotal then falls back to 0.
        // A grandtotal of -3 gives 3, so the result is false.
        return getGrandTotal() == 0;
    }

    public OrderStatus getOrderStatus() {
        // Matches by string equality of orderStatusId, so "1" resolves to OrderStatusPending and
        // anything unmatched falls through to OrderStatusNotDefined.
        for (OrderStatus status : EnumSet.allOf(OrderStatus.class)) {
            if (status.orderStatusId.equals(orderStatus)) {
                return status;
            }
        }
        return OrderStatus.OrderStatusNotDefined;
    }

    // Prefers the original order number when it is set
    public String getOrderNumber() {
        // TextUtils.isEmpty treats both null and a zero-length string as unset.
        return !TextUtils.isEmpty(seOriginalOrderNumber)
                ? getSeOriginalOrderNumber()
                : getSeOrderNumber();
    }

    public List<RmaReturnReason> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(List<RmaReturnReason> returnReason) {
        this.returnReasons = returnReason;
    }

    /**
     * Each constant carries the status id string that getOrderStatus compares with the raw
     * orderStatus field.
     */
    public enum OrderStatus implements Serializable {
        OrderStatusNotDefined("0"),
        OrderStatusPending("1"),
        OrderStatusProcessing("2"),
        OrderStatusShipped("3"),
        OrderStatusCompleted("5"),
        OrderStatusCanceled("7"),
        OrderStatusDenied("8");

        public final String orderStatusId;

        OrderStatus(String statusId) {
            orderStatusId = statusId;
        }
    }
}
