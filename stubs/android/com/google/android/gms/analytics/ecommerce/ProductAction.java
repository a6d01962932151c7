// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction (its
// implementation, play-services-analytics-impl, is not served by the registry): the action
// (e.g. a purchase) and transaction of an e-commerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> mValues = new HashMap<>();

    public ProductAction(String action) {
        mValues.put("&pa", action);
    }

    public ProductAction setTransactionId(String value) {
        mValues.put("&ti", value);
        return this;
    }

    public ProductAction setTransactionRevenue(double value) {
        mValues.put("&tr", Double.toString(value));
        return this;
    }

    public ProductAction setTransactionTax(double value) {
        mValues.put("&tt", Double.toString(value));
        return this;
    }

    public ProductAction setTransactionShipping(double value) {
        mValues.put("&ts", Double.toString(value));
        return this;
    }

    /** The action's hit parameters. */
    public Map<String, String> build() {
        return new HashMap<>(mValues);
    }
}
