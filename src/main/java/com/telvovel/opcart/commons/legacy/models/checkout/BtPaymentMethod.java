/*
 * A java.io.Serializable bean of four strings, so it can go into a Bundle or Intent extra as a
 * Serializable.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;


/**
 * A card a guest entered at checkout, as the payment processor handed it back: the one-time
 * nonce, the payment type and the card's last digits and type.
 */
public class BtPaymentMethod implements java.io.Serializable {

    /**
     * All four fields are plain strings that stay null until set; nothing here checks the card
     * type or the digit count.
     */
    String nonce;
    String type;
    /**
     * Kept as a string, so any leading zero in the digits survives.
     */
    String lastTwo;
    String cardType;

    public BtPaymentMethod() {
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastTwo() {
        return lastTwo;
    }

    public void setLastTwo(String lastTwo) {
        this.lastTwo = lastTwo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

}
