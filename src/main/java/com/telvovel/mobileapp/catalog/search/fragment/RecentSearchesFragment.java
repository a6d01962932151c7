/*
 * Shows the recent-search list passed in through the fragment's arguments. It turns the adapter's
 * taps and removals, and the clear-all button, into three streams for the host. The subjects exist
 * from construction, so the host can subscribe before the view is made. A PublishSubject doesn't
 * replay, so events sent before a subscription are lost.
 */
package com.telvovel.mobileapp.catalog.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.search.adapter.RecentSearchesAdapter;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The user's recent searches: a tap searches again, the cross removes one, "Clear all" removes
 * them all.
 */
public class RecentSearchesFragment extends OpProgressFragment {

    /**
     * Package-private so that RecentSearchesFragmentBuilder can fill it from the arguments in
     * onCreate.
     */
    List<OpRecentSearch> mItems;

    private final PublishSubject<OpRecentSearch> onRecentSearchSelected = PublishSubject.create();
    private final PublishSubject<OpRecentSearch> onRemoveRecentSearch = PublishSubject.create();
    private final PublishSubject<Void> onClearAll = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws when the fragment wasn't given RecentSearchesFragmentBuilder's arguments.
        RecentSearchesFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_recent_searches);

        RecyclerView recyclerView = getView().findViewById(R.id.rv_recent_searches);
        // Nested scrolling is off, so the list scrolls with its scrolling parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity()));
        RecentSearchesAdapter adapter = new RecentSearchesAdapter(getProgressActivity(),
                mItems != null ? mItems : new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Adapter events are forwarded one-to-one, so the host never deals with the adapter.
        adapter.onItemClicked().subscribe(onRecentSearchSelected::onNext);
        adapter.onRemoveItem().subscribe(onRemoveRecentSearch::onNext);

        // A Void stream carries null as its only value.
        getView().findViewById(R.id.btn_clear_all).setOnClickListener(v -> onClearAll.onNext(null));
    }

    public Observable<OpRecentSearch> onRecentSearchSelected() {
        return onRecentSearchSelected.asObservable();
    }

    public Observable<OpRecentSearch> onRemoveRecentSearch() {
        return onRemoveRecentSearch.asObservable();
    }

    public Observable<Void> onClearAll() {
        return onClearAll.asObservable();
    }
}
