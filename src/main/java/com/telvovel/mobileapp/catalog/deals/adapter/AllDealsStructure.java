/*
 * Flattens an ordered map of deal types to promo lists into one list of rows for a sectioned list:
 * a header row, then for each non-empty type a title row followed by one row per promo, then a
 * footer row. Row kinds and deal types are read back by position, and promos sit in a sparse array
 * keyed by row position, so only item rows return one.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.util.SparseArray;

import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllDealsStructure {
    private final List<Row> mViewTypes = new ArrayList<>();
    private final SparseArray<Promo> mDeals = new SparseArray<>();

    /**
     * Example: {A:[p1,p2], B:[], C:[p3]} gives rows header, A, p1, p2, C, p3, footer, for a count
     * of 7, with promos at positions 2, 3 and 5; null or empty lists add no title row.
     */
    public synchronized void setDeals(LinkedHashMap<DealType, List<Promo>> deals) {
        mDeals.clear();
        mViewTypes.clear();

        // header
        mViewTypes.add(new Row(2, null));

        for (Map.Entry<DealType, List<Promo>> entry : deals.entrySet()) {
            if (entry.getValue() != null && entry.getValue().size() != 0) {
                // section title
                mViewTypes.add(new Row(3, entry.getKey()));
                for (Promo deal : entry.getValue()) {
                    // The key is read before the add, so it equals the index the new item row
                    // receives.
                    mDeals.put(mViewTypes.size(), deal);
                    // deal item
                    mViewTypes.add(new Row(1, entry.getKey()));
                }

            }
        }
        // footer
        mViewTypes.add(new Row(4, null));
    }


    public class Row {
        private final int mViewType;
        private final DealType mDealType;

        Row(int type, DealType dealType) {
            mViewType = type;
            mDealType = dealType;
        }
    }

    int getViewType(int position) {
        return mViewTypes.get(position).mViewType;
    }

    DealType getDealType(int position) {
        return mViewTypes.get(position).mDealType;
    }

    Promo get(int position) {
        return mDeals.get(position);
    }

    int getItemCount() {
        return mViewTypes.size();
    }
}
