/*
 * Defines what each facet panel built on the progress fragment must offer, so that a host can read
 * its current filter, watch filter changes and reset it.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.internal;

import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

import rx.Observable;

public abstract class AbstractFacetFragment extends OpProgressFragment {
	public abstract String getTitle();
	public abstract boolean isEmpty();
	public abstract FilterData getFilters();
	public abstract Observable<FilterData> onFilterModified();
	public abstract void resetFacet();
}
