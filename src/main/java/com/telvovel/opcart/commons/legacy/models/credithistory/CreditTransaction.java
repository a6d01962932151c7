/*
 * Holds one credit transaction as plain mutable fields, with no Gson annotations, parceling or
 * serialization support; dates stay strings and the amount is a double.
 */
package com.telvovel.opcart.commons.legacy.models.credithistory;


/**
 * One store or promo credit transaction of the customer.
 */
public class CreditTransaction {

    String id;
    /**
     * transactionType and type are two separate strings; nothing here derives one from the other
     * or checks either against a fixed set.
     */
    String transactionType;
    String type;
    String createdAt;
    String seOrderNumber;
    String notes;
    /**
     * A double that is 0.0 when unset; its sign is not interpreted here.
     */
    double amount;
    /**
     * Text like createdAt, and it may stay null, since no setter call is required.
     */
    String expiresAt;

    public CreditTransaction() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSeOrderNumber() {
        return seOrderNumber;
    }

    public void setSeOrderNumber(String seOrderNumber) {
        this.seOrderNumber = seOrderNumber;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

}
