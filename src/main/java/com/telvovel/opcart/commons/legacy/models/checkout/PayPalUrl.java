/*
 * Wraps one mutable URL string, which is null until setUrl is called; its form is never checked
 * here.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;


/**
 * The PayPal page the checkout opens.
 */
public class PayPalUrl {

    String url;

    public PayPalUrl() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
