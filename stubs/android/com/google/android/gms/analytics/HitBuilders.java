// Stand-in for Google Analytics' com.google.android.gms.analytics.HitBuilders (its
// implementation, play-services-analytics-impl, is not served by the registry): builds a hit's
// parameters as a map for Tracker.send.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    /**
     * Unlike the Google Analytics class, this builder has no setters for promotions, impressions,
     * a new session or non-interaction hits. Its built map holds only the values given to set, one
     * product action and the added products.
     */
    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> mParams = new HashMap<>();

        private final List<Product> mProducts = new ArrayList<>();

        private ProductAction mProductAction;

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                mParams.put(paramName, paramValue);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            mProductAction = action;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            mProducts.add(product);
            return (T) this;
        }

        /** Campaign attribution is not kept by this stand-in. */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String utmParams) {
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>(mParams);
            if (mProductAction != null) {
                params.putAll(mProductAction.build());
            }
            for (int i = 0; i < mProducts.size(); i++) {
                params.putAll(mProducts.get(i).build("&pr" + (i + 1)));
            }
            return params;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
