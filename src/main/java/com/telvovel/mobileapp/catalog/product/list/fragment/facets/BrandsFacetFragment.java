/*
 * Brand facet page of the filter list: the title and search hint come from string resources,
 * isEmpty reports whether any brands are selected in the shared filters, and resetFacet clears the
 * brands, refreshes the adapter, and then publishes the updated filters on filterStream.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.FacetListFragment;

public class BrandsFacetFragment extends FacetListFragment {

    @Override
    public String getTitle() {
        return getString(R.string.brands);
    }

    @Override public boolean isEmpty() {
        return getFilters().getBrands().isEmpty();
    }

    @Override public void resetFacet() {
        getFilters().clearBrands();
        mAdapter.updateData(getFilters());
        filterStream.onNext(getFilters());
    }

    @Override public int getSearchPlaceholder() {
        return R.string.filter_brands;
    }

}
