/*
 * Presets FacetHeading for the deals filter when it is built: a fixed title from a string
 * resource, a hidden back arrow and a hidden count.
 */
package com.app.telvovel.views.deals;

import android.content.Context;
import android.util.AttributeSet;

import com.app.telvovel.R;
import com.app.telvovel.views.FacetHeading;

/**
 * FacetHeading of the deal type filter: titled "Filter", no back arrow and no product count.
 */
public class DealsFilterHeading extends FacetHeading {

    public DealsFilterHeading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(context.getString(R.string.deals_filter_title));
        setBackImageViewVisible(false);
        // null takes the GONE branch of setCount, so the count takes no space.
        setCount(null);
    }

    /**
     * Forwards to onBack, so the listener covers the whole back zone.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        onBack(listener);
    }
}
