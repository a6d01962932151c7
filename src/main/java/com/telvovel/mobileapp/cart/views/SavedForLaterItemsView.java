/*
 * A RecyclerView that builds its own vertical layout, divider and adapter, then forwards data in
 * and Rx event streams out. Items and the pictures manager go down to the adapter. Selection,
 * move-to-cart, removal, delete, undo and close-undo come back from it as Observables.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.adapter.SavedForLaterItemsAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;

import java.util.List;

import rx.Observable;

/**
 * Vertical list of the saved-for-later items, with the removed-item undo row. Nested scrolling is
 * off so that an outer scrolling container can scroll it.
 */
public class SavedForLaterItemsView extends RecyclerView {

    private final SavedForLaterItemsAdapter mAdapter;

    public SavedForLaterItemsView(Context context) {
        this(context, null);
    }

    public SavedForLaterItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new BundleItemDecoration(ContextCompat.getDrawable(context, R.drawable.default_divider)));
        setNestedScrollingEnabled(false);
        mAdapter = new SavedForLaterItemsAdapter(context);
        setAdapter(mAdapter);
    }

    public void setPicturesManager(PicturesManager picturesManager) {
        mAdapter.setPicturesManager(picturesManager);
    }

    public void setList(List<SavedForLaterItem> items) {
        mAdapter.setItems(items);
    }

    /**
     * Each on... method returns the adapter's stream as is, so subscribing here is subscribing to
     * the adapter.
     */
    public Observable<SavedForLaterItem> onItemSelected() {
        return mAdapter.onItemSelected();
    }

    public Observable<String> onMoveToCart() {
        return mAdapter.onMoveToCart();
    }

    public Observable<String> onRemovedItem() {
        return mAdapter.onRemovedItem();
    }

    public Observable<String> onDelete() {
        return mAdapter.onDelete();
    }

    public Observable<String> onUndo() {
        return mAdapter.onUndo();
    }

    public Observable<Boolean> onCloseUndo() {
        return mAdapter.onCloseUndo();
    }

    public boolean hasUndo() {
        // The adapter marks "no pending undo" with a position below zero; any position of 0 or
        // more counts as an undo.
        return mAdapter.getRemovedItemPosition() > -1;
    }

    public void clearUndoView() {
        mAdapter.clearUndoView();
        // A full refresh rather than a single-item change, so every row is rebound after the undo
        // state is cleared.
        mAdapter.notifyDataSetChanged();
    }
}
