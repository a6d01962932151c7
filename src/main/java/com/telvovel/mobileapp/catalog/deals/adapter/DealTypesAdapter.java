/*
 * List adapter for deal-type filter checkboxes: setItems supplies an ordered map of types to deal
 * counts, and each row shows a type's name, its count and whether it is selected. Tapping a row
 * flips that type's membership in a shared selection set and posts the set to a LiveData that
 * callers observe through onToggle. clearSelection and setSelection replace the selection and
 * redraw every row.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.selection.CheckboxRowWithSubtext;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class DealTypesAdapter extends BaseAdapter<DealType, DealTypesAdapter.DealTypeViewHolder> {

    private final Context mContext;
    private LinkedHashMap<DealType, Integer> mCount;
    private MutableLiveData<Set<DealType>> onToggle = new MutableLiveData<>();
    private List<DealType> mTypes = new ArrayList<>();
    private Set<DealType> mSelectedTypes = new HashSet<>();


    public DealTypesAdapter(Context context) {
        // The base list stays empty; rows come from mTypes, which getItemCount and get read
        // instead.
        super(Collections.emptyList());
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public DealTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DealTypeViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.dealtype_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DealTypeViewHolder holder, int position) {
        holder.setDealType(get(position));
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    @Override
    public DealType get(int position) {
        return mTypes.get(position);
    }

    /**
     * The map's key order becomes row order, and the map itself is stored as given to look up each
     * row's count.
     */
    public void setItems(LinkedHashMap<DealType, Integer> items) {
        mCount = items;
        mTypes = new ArrayList<>(items.keySet());
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the set the rows mutate, so later taps change what the caller holds.
     */
    public Set<DealType> getSelection() {
        return mSelectedTypes;
    }

    public void setSelection(Set<DealType> selection) {
        mSelectedTypes.clear();
        mSelectedTypes.addAll(selection);
        notifyDataSetChanged();
    }

    public LiveData<Set<DealType>> onToggle() {
        return onToggle;
    }

    class DealTypeViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.checkbox_row)
        CheckboxRowWithSubtext mCheckboxRow;

        DealTypeViewHolder(View itemView) {
            super(itemView);
        }

        void setDealType(DealType dealType) {
            // The previous click callback is detached before setChecked, so restoring the checked
            // state of a reused row runs with no toggle handler attached.
            mCheckboxRow.onCheckBoxRowClicked(null);
            mCheckboxRow.setTitle(dealType.getName());
            mCheckboxRow.setSubText(String.format(getContext().getString(R.string.n_deals), mCount.get(dealType)));
            mCheckboxRow.setChecked(mSelectedTypes.contains(dealType));
            mCheckboxRow.onCheckBoxRowClicked(row -> {
                if (mSelectedTypes.contains(dealType))
                    mSelectedTypes.remove(dealType);
                else
                    mSelectedTypes.add(dealType);

                // postValue delivers on the main thread, and the posted object is the adapter's
                // own set, not a snapshot.
                onToggle.postValue(mSelectedTypes);
            });
        }
    }
}
