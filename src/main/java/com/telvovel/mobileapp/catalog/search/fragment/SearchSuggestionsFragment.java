/*
 * Shows the suggestions for the current query in a vertical list and relays the adapter's three
 * actions to the host as streams. New suggestion lists arrive through the newList subject, which
 * the instance initializer subscribes to. Before onViewCreated a new list is only stored in
 * mItems, which then seeds the adapter; afterwards it also goes to the adapter's changeList.
 */
package com.telvovel.mobileapp.catalog.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.search.adapter.SearchSuggestionsAdapter;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.legacy.models.search.Taxonomy;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The search's suggestions as the user types: a tap searches the suggestion, its arrow copies it
 * into the search box, and a taxonomy's "jump to" opens its list.
 */
public class SearchSuggestionsFragment extends OpProgressFragment {

    /**
     * Filled from the arguments in onCreate by SearchSuggestionsFragmentBuilder, and replaced by
     * each newList value.
     */
    ArrayList<UserSearch> mItems;

    private final PublishSubject<Taxonomy> onJumpTo = PublishSubject.create();
    private final PublishSubject<UserSearch> onAutocomplete = PublishSubject.create();
    private final PublishSubject<UserSearch> onItemClicked = PublishSubject.create();
    private final PublishSubject<ArrayList<UserSearch>> newList = PublishSubject.create();

    @Nullable
    private SearchSuggestionsAdapter mAdapter;

    {
        // A new list replaces the shown one; before the view exists it is kept for it.
        newList.subscribe(items -> {
            mItems = items;
            if (mAdapter != null) {
                // The list is handed over as received, without copying, so the adapter and mItems
                // share one instance.
                mAdapter.changeList(items);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchSuggestionsFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_search_suggestions);

        RecyclerView recyclerView = getView().findViewById(R.id.rv_search_suggestions);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity()));
        // A null list starts the adapter empty; otherwise the adapter gets the same instance held
        // in mItems.
        mAdapter = new SearchSuggestionsAdapter(mItems != null ? mItems : new ArrayList<>(), getProgressActivity());
        recyclerView.setAdapter(mAdapter);
        // Each adapter stream feeds its own subject, so hosts that subscribed before the view
        // existed start receiving events once these links are made.
        mAdapter.onJumpTo().subscribe(onJumpTo::onNext);
        mAdapter.onAutocomplete().subscribe(onAutocomplete::onNext);
        mAdapter.onItemClicked().subscribe(onItemClicked::onNext);
    }

    public Observable<Taxonomy> onJumpTo() {
        return onJumpTo.asObservable();
    }

    public Observable<UserSearch> onAutocomplete() {
        return onAutocomplete.asObservable();
    }

    public Observable<UserSearch> onItemClicked() {
        return onItemClicked.asObservable();
    }

    /**
     * Returns the subject itself, so the host can call onNext on it.
     */
    public PublishSubject<ArrayList<UserSearch>> newList() {
        return newList;
    }
}
