/*
 * Lists the supported payment methods, each with a value string and a display text. Its get method
 * maps value strings back to constants, with UNKNOWN as the fallback.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import org.parceler.Parcel;

@Parcel
public enum PaymentMethod {

    UNKNOWN("unknown", ""),
    PAYPAL("paypalexpress", "PayPal"),
    CREDITCARD("btcreditcard", "Credit Card"),
    GIFTCERTIFICATE("giftcertificate", "Gift Certificate"),
    STORECREDITS("storecredits", "Store Credits"),
    BT_PAYPAL("btpaypal", "PayPal"),
    APPLEPAY("btapplepay", "Apple Pay");

    private String value;
    private String text;

    PaymentMethod(){

    }

    PaymentMethod(String value, String text){
        this.value = value;
        this.text = text;
    }

    /**
     * Matches on the value string, not on the constant name, so null or an unmatched string such
     * as CREDITCARD returns UNKNOWN. PAYPAL and BT_PAYPAL share the text PayPal but have different
     * values.
     */
    public static PaymentMethod get(String value) {
        if(value == null) return UNKNOWN;
        for(PaymentMethod paymentMethod: PaymentMethod.values()){
            if(paymentMethod.value.equals(value)){
                return paymentMethod;
            }
        }

        return UNKNOWN;
    }

    public String value(){
        return value;
    }

    public String text(){
        return text;
    }

}
