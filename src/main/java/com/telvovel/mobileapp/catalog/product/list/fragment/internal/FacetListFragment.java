/*
 * Shows a searchable list of facet values and publishes the user's selections as filter changes.
 * mFacets and mFilterData are public and are read when onStart builds the adapter, so they must be
 * set before then. The search box narrows the adapter's rows through its text filter. Each item
 * click replaces mFilterData and is pushed to filterStream, which onFilterModified exposes.
 * Subclasses supply the title and the search hint resource.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.internal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.OpSearchView;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.FacetsChildAdapter;
import com.telvovel.mobileapp.internal.decoration.HorizontalDividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class FacetListFragment extends AbstractFacetFragment {
	@BindView(R.id.search_top) OpSearchView mSearchView;
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;

	protected FacetsChildAdapter mAdapter;

	/**
	 * A PublishSubject replays nothing, so only observers that are already subscribed receive each
	 * value.
	 */
	protected final PublishSubject<FilterData> filterStream = PublishSubject.create();
	public List<Facet> mFacets;
	public FilterData mFilterData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pushes whatever mFilterData holds at creation, but only to observers attached before
		// this point.
		filterStream.onNext(mFilterData);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.facet_child_layout);
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, so each return to the screen builds a new adapter from the
		// current mFacets and mFilterData. The search listener reads mAdapter when a query
		// arrives, so it uses the latest adapter.
		setupRecyclerView();
		setupSearchView();
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden through the search view only when the activity's keyboard manager
		// reports it visible, and this happens before the base teardown.
		if(getProgressActivity().getKeyboardManager().isKeyboardVisible()) mSearchView.hideKeyboard();
		super.onDestroyView();
	}

	private void setupSearchView() {
		mSearchView.setListeners(query -> mAdapter.getFilter().filter(query));
		mSearchView.setHint(getString(getSearchPlaceholder()));
	}

	private void setupRecyclerView() {
		mAdapter = new FacetsChildAdapter(getProgressActivity(), mFilterData, mFacets, getTitle());

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false));
		// The divider decoration is added only once per RecyclerView instance.
		if (mRecyclerView.getItemDecorationCount() == 0)
			mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getProgressActivity()).build());
		mRecyclerView.setAdapter(mAdapter);
		// Stores the clicked selection first, so getFilters already returns it when observers of
		// filterStream react.
		subscribe(mAdapter.onItemClicked(), filterData -> {
			this.mFilterData = filterData;
			filterStream.onNext(filterData);
		});
	}

	public OpSearchView getSearchView() {
		return mSearchView;
	}

	@Override
	public FilterData getFilters() {
		return mFilterData;
	}

	@Override
	public Observable<FilterData> onFilterModified() {
		return filterStream.asObservable();
	}

	public abstract int getSearchPlaceholder();
}
