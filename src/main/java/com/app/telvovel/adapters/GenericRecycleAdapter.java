package com.app.telvovel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.app.opticsplanet.adapters.holders.Holders;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter: subclasses provide the row layout via getLayout, binding via onSet
 * and tap handling via onItem(T). It keeps mList, the rows currently shown, apart from
 * originalData, the unfiltered source that filtering searches. Every holder is a
 * Holders.TextImageHolder whose click resolves its position to an item and then calls
 * onItem(item), onPosition and onItem() in that order. The filter matches lowercased toString()
 * values through the overridable filterImplementation and swaps the matches into mList.
 */
public abstract class GenericRecycleAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements Filterable {
    private final Context context;
    /**
     * Starts empty so that a null data list gives a count of zero rather than a crash.
     */
    protected List<T> mList = new ArrayList();
    private List<T> originalData = null;
    private ItemFilter mFilter = new ItemFilter();

    public abstract int getLayout();

    public abstract void onSet(T item, K holder);

    public GenericRecycleAdapter(List<T> data, Context ctx) {
        context = ctx;
        // The constructor keeps the caller's list by reference, so changes to it show through;
        // refresh instead copies the list.
        if (data != null) {
            mList = data;
        }
        originalData = data;
    }

    public void refresh(List<T> data) {
        // A null list keeps the rows shown but clears originalData, so a later filter finds no
        // items.
        if (data != null) {
            mList = new ArrayList(data);
        }
        originalData = data;
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        return mList.get(pos);
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getCustomHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    /**
     * The holder type is always TextImageHolder whatever K is; onBindViewHolder casts it to K.
     */
    public Holders.TextImageHolder getCustomHolder(View v) {
        return new Holders.TextImageHolder(v) {
            @Override
            public void onClick(View view) {
                int index = getAdapterPosition();
                // The position can be RecyclerView.NO_POSITION (-1) once a row is being removed;
                // the range check drops such taps.
                if (indexExists(mList, index)) {
                    onItem(mList.get(index));
                    onPosition(getAdapterPosition());
                    onItem();
                }
            }
        };
    }

    public boolean indexExists(final List list, final int index) {
        return index >= 0 && index < list.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onSet runs before onSetPosition, so the position hook sees an already bound holder.
        onSet(mList.get(position), (K)holder);
        onSetPosition((K)holder, position);
    }

    public int getItemCount() {
        return mList.size();
    }

    protected void onItem() {
    }

    protected abstract void onItem(T item);

    protected void onSetPosition(K holder, int position) {
    }

    protected void onPosition(int position) {
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public List<T> getOriginalList() {
        return originalData;
    }

    private class ItemFilter extends Filter {
        private ItemFilter() {
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            Filter.FilterResults results = new Filter.FilterResults();
            // Filtering always starts from originalData, never from the already filtered mList, so
            // narrowing and widening a query both work.
            List<T> list = originalData != null ? originalData : new ArrayList<T>();
            int count = list.size();
            ArrayList<T> filteredList = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String filterableString = list.get(i).toString();
                // Both sides are lowercased, so the match ignores case: query "Sco" matches an
                // item whose toString() is "Scope".
                if (GenericRecycleAdapter.this.filterImplementation(filterString, filterableString.toLowerCase())) {
                    filteredList.add(list.get(i));
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // originalData is left untouched; an empty query matches every item and restores the
            // full list.
            GenericRecycleAdapter.this.mList = (ArrayList) results.values;
            GenericRecycleAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Default rule: a plain substring test on the lowercased strings.
     */
    protected boolean filterImplementation(String filterString, String filterableString) {
        return filterableString.contains(filterString);
    }
}
