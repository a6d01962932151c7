/*
 * Pairs a preferred shipping Address with a preferred Payment. It is built either empty, for
 * Parceler, which reads and writes the package-visible fields directly, or from a JSON payload.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import org.parceler.Parcel;

@Parcel
public class PreferredData {
    Address shipping;
    Payment payment;

    public PreferredData() {
    }

    public PreferredData(JsonObject payload) {
        JsonElement shipping = payload.get("shipping");
        if (shipping != null && shipping.isJsonObject()) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            this.shipping = gson.fromJson(shipping, Address.class);
        }
        JsonElement checkoutPayment = payload.get("payment");
        if (checkoutPayment != null && checkoutPayment.isJsonObject()) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            this.payment = gson.fromJson(checkoutPayment, Payment.class);
        }
    }

    public Address getShipping() {
        return shipping;
    }

    public void setShipping(Address shipping) {
        this.shipping = shipping;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

}
