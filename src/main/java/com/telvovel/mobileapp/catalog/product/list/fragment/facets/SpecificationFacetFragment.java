/*
 * Shows the values of one specification, selected by slug, as a searchable list and reports
 * selections through filterStream, which callers observe via onFilterModified. onStart builds the
 * adapter from mFilterData, mValues and slug, then connects the search box to the adapter's
 * filter. The search callback reads mAdapter, which setupRecyclerView assigns. Each click replaces
 * mFilterData with the adapter's FilterData and emits it; isEmpty and resetFacet look only at the
 * entry for this slug.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.OpSearchView;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.SpecificationFacetsChildAdapter;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.AbstractFacetFragment;
import com.telvovel.mobileapp.internal.decoration.HorizontalDividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SpecificationFacetFragment extends AbstractFacetFragment {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.search_top) OpSearchView mSearchView;

    FilterData mFilterData;
    /**
     * Key of this specification in FilterData's specifications map; it is also passed to the
     * adapter.
     */
    String slug;
    /**
     * Returned unchanged by getTitle.
     */
    String title;
    List<SpecificationFacet.Value> mValues;

    protected SpecificationFacetsChildAdapter mAdapter;

    private final PublishSubject<FilterData> filterStream = PublishSubject.create();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This emits at creation, but a PublishSubject passes it only to observers already
        // subscribed.
        filterStream.onNext(mFilterData);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.facet_child_layout);
    }

    @Override public void onDestroyView() {
        // Hides the keyboard through the search view, and only when it is showing.
        if (getProgressActivity().getKeyboardManager().isKeyboardVisible())
            mSearchView.hideKeyboard();

        super.onDestroyView();
    }

    @Override public void onStart() {
        super.onStart();

        setupRecyclerView();
        setupSearchView();
    }

    private void setupSearchView() {
        // Each search text goes to the adapter's Filter, which narrows the values shown.
        mSearchView.setListeners(s -> mAdapter.getFilter().filter(s));

        mSearchView.setHint(getString(R.string.filter_options));
    }

    private void setupRecyclerView() {
        mAdapter = new SpecificationFacetsChildAdapter(getProgressActivity(), mFilterData, mValues, slug);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false));
        // The check keeps repeated onStart calls from stacking dividers.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getProgressActivity()).build());

        mRecyclerView.setAdapter(mAdapter);

        subscribe(mAdapter.onItemClicked(), filterData -> {
            mFilterData = filterData;

            filterStream.onNext(filterData);
        });
    }

    @Override public String getTitle() {
        return title;
    }

    @Override public boolean isEmpty() {
        final ArrayList<String> filters = mFilterData.getSpecifications().get(slug);

        // A missing list for this slug, or an empty one, means the facet has no selection.
        return filters == null || filters.isEmpty();
    }

    @Override public void resetFacet() {
        // Only this slug's selections are cleared; other specifications in mFilterData stay as
        // they were.
        mFilterData.clearSpecification(slug);

        mAdapter.updateData(mFilterData);

        filterStream.onNext(mFilterData);
    }

    @Override public FilterData getFilters() {
        return mFilterData;
    }

    @Override public Observable<FilterData> onFilterModified() {
        return filterStream.asObservable();
    }
}
