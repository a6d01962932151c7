/*
 * Deal facet page of the filter list. It works like the other facet pages, with a deals title and
 * with isEmpty and resetFacet based on the deals selected in the shared filters. It also hides the
 * text search field once the base view is set up.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;
import android.view.View;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.FacetListFragment;

public class DealsFacetFragment extends FacetListFragment {
    
    public DealsFacetFragment() {
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated so the base class has already set up the search
        // view; the field stays hidden even though a placeholder string is still supplied below.
        getSearchView().setVisibility(View.GONE);
    }
    
    @Override
    public String getTitle() {
        return getString(R.string.deals_small);
    }
    
    @Override
    public boolean isEmpty() {
        return getFilters().getDeals().isEmpty();
    }
    
    @Override
    public void resetFacet() {
        // Clears the selection first so that both the adapter refresh and the published filters
        // show no deals selected.
        getFilters().clearDeals();
        mAdapter.updateData(getFilters());
        filterStream.onNext(getFilters());
    }
    
    @Override
    public int getSearchPlaceholder() {
        return R.string.filter_deals;
    }
    
}
