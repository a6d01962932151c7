// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.Product (its
// implementation, play-services-analytics-impl, is not served by the registry): one product of an
// e-commerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> mValues = new HashMap<>();

    public Product setId(String value) {
        mValues.put("id", value);
        return this;
    }

    public Product setName(String value) {
        mValues.put("nm", value);
        return this;
    }

    public Product setVariant(String value) {
        mValues.put("va", value);
        return this;
    }

    public Product setPrice(double value) {
        mValues.put("pr", Double.toString(value));
        return this;
    }

    public Product setQuantity(int value) {
        mValues.put("qt", Integer.toString(value));
        return this;
    }

    /** The product's hit parameters under the given prefix (e.g. "&pr1"). */
    public Map<String, String> build(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : mValues.entrySet()) {
            params.put(prefix + entry.getKey(), entry.getValue());
        }
        return params;
    }
}
