/*
 * Holds a RecyclerView adapter's items in its own list and pairs each change to that list with the
 * matching change notification. Creating and binding views is left to subclasses. Clicks reach
 * callers through the inner ViewHolder: on each tap it looks up the item at its layout position,
 * emits it on the shared subject and passes it to the optional listener.
 */
package com.telvovel.opcart.android.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Deprecated
    protected final PublishSubject<T> onItemSelectedSubject = PublishSubject.create();
    /**
     * Filled only by copying from the lists passed in. getItems returns this list itself, so edits
     * made through it send no notifications.
     */
    private final ArrayList<T> items = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public BaseAdapter(List<T> items) {
        this.items.addAll(items);
    }

    public void append(List<T> newItems) {
        // Null or empty input returns before any notification. With 5 items already present and 3
        // new ones, the list grows to 8 and rows 5 to 7 are reported as inserted.
        if (newItems == null || newItems.size() == 0) return;
        items.addAll(newItems);
        if (newItems.size() > 0) {
            notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
        }
    }

    public void delete(T item) {
        int position = items.indexOf(item);
        if (position == -1) return;
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    /**
     * Null or empty input just clears the list. A full refresh is always signalled because old and
     * new positions are not compared.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T get(int position) {
        // Positions out of range, including -1, give null instead of throwing.
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    public int getItemPosition(T item) {
        if (items.contains(item)) {
            return items.indexOf(item);
        } else {
            return -1;
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    public Observable<T> onItemSelected() {
        return onItemSelectedSubject.asObservable();
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    protected PublishSubject<T> getOnItemSelectedSubject() {
        return onItemSelectedSubject;
    }

    /**
     * This is an inner class, not a static one, so every holder uses this adapter's subject,
     * listener and items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the holder is no longer laid out, its position is -1, so get returns null and
            // both the subject and the listener receive null.
            onItemSelectedSubject.onNext(get(getLayoutPosition()));
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(get(getLayoutPosition()));
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClicked(T item);
    }

}
