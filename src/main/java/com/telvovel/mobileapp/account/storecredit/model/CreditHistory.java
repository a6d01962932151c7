/*
 * Pairs the customer's current store credit balance, kept as display text, with a list of credit
 * history entries.
 */
package com.telvovel.mobileapp.account.storecredit.model;

import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;

import java.util.List;

public class CreditHistory {

    private String currentCredits;
    private List<CreditHistoryItem> creditHistoryItems;

    /**
     * The list is stored exactly as passed in, and the fragment calls isEmpty on it, so it must
     * not be null.
     */
    public CreditHistory(String currentCredits, List<CreditHistoryItem> items) {
        this.currentCredits = currentCredits;
        this.creditHistoryItems = items;
    }

    public String getCurrentCredits() {
        return currentCredits;
    }

    public List<CreditHistoryItem> getCreditHistoryItems() {
        return creditHistoryItems;
    }
}
