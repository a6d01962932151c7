/*
 * Subclasses decide each row's selection text and whether it can be picked. The adapter binds
 * them, keeps each row's click listener in step with that answer, and publishes clicks through one
 * subject.
 */
package com.app.opticsplanet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * List of items to pick one from: each row shows the item (toString), the current selection for
 * it (getSelection) and is greyed out and not clickable when isSelectable says no. A click on a
 * selectable row emits the item on onItemSelected().
 */
public abstract class SelectionAdapter<T> extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
    /**
     * The caller's list is kept as given, so later changes to it show only after a notify call.
     */
    private final List<T> mItems;
    /**
     * A PublishSubject replays nothing, so a click made before subscribing is lost.
     */
    private final PublishSubject<T> mItemSelected = PublishSubject.create();

    public SelectionAdapter(List<T> items) {
        mItems = items;
    }

    public abstract String getSelection(T item);

    public abstract boolean isSelectable(T item);

    public Observable<T> onItemSelected() {
        return mItemSelected.asObservable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mItems.get(position);
        boolean selectable = isSelectable(item);
        // String.valueOf prints "null" for a null item rather than throwing.
        holder.title.setText(String.valueOf(item));
        String selection = getSelection(item);
        holder.selection.setText(selection);
        // A null or empty selection hides its view, so the row shows the title alone.
        holder.selection.setVisibility(selection == null || selection.isEmpty() ? View.GONE : View.VISIBLE);
        holder.disabledOverlay.setVisibility(selectable ? View.GONE : View.VISIBLE);
        holder.itemView.setEnabled(selectable);
        // Non-selectable rows get a null listener because rows are recycled; otherwise a listener
        // bound for an earlier selectable item would stay attached.
        holder.itemView.setOnClickListener(selectable ? v -> mItemSelected.onNext(item) : null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView selection;
        final View disabledOverlay;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            selection = itemView.findViewById(R.id.description);
            disabledOverlay = itemView.findViewById(R.id.disabled_overlay);
        }
    }
}
