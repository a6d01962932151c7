/*
 * Recognises fixed section names. The two switches answer getChecked from the filter's flags,
 * categories, brands and deals get their chosen facets' names through chosenNames, price gets a
 * dollar range and rating an "and up" text. Any other section falls back to no switch and no
 * summary.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.controller.FilterController;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;

import java.util.List;
import java.util.Locale;

/**
 * The filter screen's fixed sections: in-stock and made-in-USA switches, categories, brands,
 * deals, price and customer rating.
 */
public class FacetsTopAdapter extends FacetsSectionsAdapter {

    /**
     * Sections are matched by these exact strings, so the names in the items list must be spelled
     * the same way.
     */
    private static final String AVAILABILITY = "Show In Stock Only";
    private static final String MADE_IN_USA = "Made in USA";
    private static final String CUSTOMER_RATING = "Customer Rating";
    private static final String PRICE = "Price";

    public FacetsTopAdapter(Context context, List<String> items, FacetsContainer facets, FilterData filter) {
        super(context, items, facets, filter);
    }

    @Override
    protected Boolean getChecked(String section) {
        if (AVAILABILITY.equals(section)) {
            return mFilter.isAvailableOnly();
        } else if (MADE_IN_USA.equals(section)) {
            return mFilter.isMadeInUsa();
        }
        return null;
    }

    @Override
    protected String getSummary(String section) {
        switch (section) {
            case FilterController.CATEGORIES:
                return chosenNames(mFacets.getCategories(), mFilter.getCategories());
            case FilterController.BRANDS:
                return chosenNames(mFacets.getBrands(), mFilter.getBrands());
            case FilterController.DEALS:
                return chosenNames(mFacets.getDeals(), mFilter.getDeals());
            case PRICE:
                // Price counts as unset when both ends are 0 or less; if only one end is set, the
                // other shows as $0.
                if (mFilter.getMinPrice() <= 0 && mFilter.getMaxPrice() <= 0) {
                    return null;
                }
                // Rounded to whole dollars with US formatting: a min of 10.4 and a max of 99.6
                // show as "$10 - $100".
                return String.format(Locale.US, "$%.0f - $%.0f", mFilter.getMinPrice(), mFilter.getMaxPrice());
            case CUSTOMER_RATING:
                if (TextUtils.isEmpty(mFilter.getRating())) {
                    return null;
                }
                // The and_up string is a format into which the rating text is inserted.
                return String.format(mContext.getString(R.string.and_up), mFilter.getRating());
            default:
                return null;
        }
    }
}
