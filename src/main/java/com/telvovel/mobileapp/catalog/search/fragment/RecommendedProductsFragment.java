/*
 * Shows top products in a horizontal list and lets the host swap the list at any time through
 * newList. The instance initializer subscribes to newList when the fragment is constructed. A list
 * pushed before the view exists lands in mItems and seeds the adapter in onViewCreated; a list
 * pushed later goes straight to the adapter. Taps come out of onItemClicked as strings.
 */
package com.telvovel.mobileapp.catalog.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.search.adapter.RecommendedProductsAdapter;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.legacy.models.search.TopProduct;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The top products that match what the user types, in a row; a tap hands on the product's url.
 */
public class RecommendedProductsFragment extends OpProgressFragment {

    /**
     * Package-private for RecommendedProductsFragmentBuilder, which fills it in onCreate; newList
     * may replace it later.
     */
    List<TopProduct> mItems;

    private final PublishSubject<String> onItemClicked = PublishSubject.create();
    private final PublishSubject<List<TopProduct>> newList = PublishSubject.create();

    @Nullable
    private RecommendedProductsAdapter mAdapter;

    {
        // A new list replaces the shown one; before the view exists it is kept for it.
        newList.subscribe(items -> {
            mItems = items;
            if (mAdapter != null) {
                // The adapter always gets its own copy, and a null list clears it to empty.
                mAdapter.updateList(items == null ? new ArrayList<>() : new ArrayList<>(items));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecommendedProductsFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_recommended_products);

        RecyclerView recyclerView = getView().findViewById(R.id.rv_recommended_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.HORIZONTAL, false));
        // mItems is copied here too, so the adapter never receives the held list itself.
        mAdapter = new RecommendedProductsAdapter(getProgressActivity(),
                mItems != null ? new ArrayList<>(mItems) : new ArrayList<>(), mPicturesManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.onItemClicked().subscribe(onItemClicked::onNext);
    }

    public Observable<String> onItemClicked() {
        return onItemClicked.asObservable();
    }

    /**
     * Returns the subject itself rather than an Observable, so the host pushes lists with onNext.
     */
    public PublishSubject<List<TopProduct>> newList() {
        return newList;
    }
}
