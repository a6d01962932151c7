/*
 * Holds the saved cards in one list that starts empty, so an answer without the payments key
 * leaves an empty list, not null.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's saved cards as the legacy payment calls answer them ({payments: [...]}).
 */
public class PaymentContainer {

    @Expose
    List<Payment> payments = new ArrayList<>();

    public PaymentContainer() {
    }

    public List<Payment> getPayments() {
        return payments;
    }
}
