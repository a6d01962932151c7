/*
 * Category facet page of the filter list. It supplies the categories title and search hint, and
 * isEmpty reports whether any categories are selected in the shared filters. resetFacet clears the
 * categories, refreshes the adapter with the cleared filters, and publishes them on filterStream.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.FacetListFragment;

public class CategoriesFacetFragment extends FacetListFragment {
    
    public CategoriesFacetFragment() {
    }
    
    @Override
    public String getTitle() {
        return getString(R.string.categories);
    }
    
    @Override
    public boolean isEmpty() {
        return getFilters().getCategories().isEmpty();
    }
    
    @Override
    public void resetFacet() {
        getFilters().clearCategories();
        mAdapter.updateData(getFilters());
        filterStream.onNext(getFilters());
    }
    
    @Override
    public int getSearchPlaceholder() {
        return R.string.filter_categories;
    }
    
}
