/*
 * getSummary finds the specification facet whose name matches the section, ignoring case, then
 * looks up the values the filter chose under that facet's slug and joins them.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;

import java.util.List;

/**
 * The filter screen's specification sections (one per specification of the list's products).
 */
public class FacetsBottomAdapter extends FacetsSectionsAdapter {

    public FacetsBottomAdapter(Context context, List<String> items, FacetsContainer facets, FilterData filter) {
        super(context, items, facets, filter);
    }

    @Override
    protected String getSummary(String section) {
        // When either specification list is missing, no section gets a summary.
        if (mFacets.getSpecifications() == null || mFilter.getSpecifications() == null) {
            return null;
        }
        for (SpecificationFacet specification : mFacets.getSpecifications()) {
            // The first case-insensitive name match decides; a section that matches no
            // specification gets no summary.
            if (specification.getName().equalsIgnoreCase(section)) {
                List<String> chosen = mFilter.getSpecifications().get(specification.getSlug());
                if (chosen == null || chosen.isEmpty()) {
                    return null;
                }
                // Chosen values are joined as stored: ["Red", "Blue"] gives "Red, Blue".
                return TextUtils.join(", ", chosen);
            }
        }
        return null;
    }
}
