/*
 * Shows customer-rating options in a list and reports the chosen rating through filterStream,
 * which callers observe via onFilterModified. onStart builds the adapter from mCustomerRatings and
 * mFilterData. Each click replaces mFilterData with the adapter's FilterData and emits it.
 * resetFacet clears the rating, hands the cleared state back to the adapter and emits it.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.RatingFacetsAdapter;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.AbstractFacetFragment;
import com.telvovel.mobileapp.internal.decoration.HorizontalDividerItemDecoration;

import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RatingFacetFragment extends AbstractFacetFragment {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    FilterData mFilterData;
    Map<String, Integer> mCustomerRatings;

    private final PublishSubject<FilterData> filterStream = PublishSubject.create();

    private RatingFacetsAdapter mAdapter;

    /**
     * This emits at creation, but a PublishSubject passes it only to observers already subscribed.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterStream.onNext(mFilterData);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.rating_facet_layout);
    }

    @Override public void onStart() {
        super.onStart();

        mAdapter = new RatingFacetsAdapter(getProgressActivity(), mCustomerRatings, mFilterData);

        subscribe(mAdapter.onItemClicked(), filterData -> {
            mFilterData = filterData;

            filterStream.onNext(filterData);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false));
        // onStart can run more than once for the same view, so the divider is added only when the
        // list has none; otherwise dividers would stack.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getProgressActivity()).build());
        }

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override public String getTitle() {
        return getString(R.string.customer_rating);
    }

    @Override public boolean isEmpty() {
        // A null or empty rating string counts as no rating filter.
        return TextUtils.isEmpty(mFilterData.getRating());
    }

    @Override public void resetFacet() {
        mFilterData.setRating(null);

        // Updating the adapter with the cleared state keeps its shown selection in step with the
        // filter.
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
