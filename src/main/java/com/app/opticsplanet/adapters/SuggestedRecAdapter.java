/*
 * Binds each string to a row with a delete button. A delete removes the row's entry from the
 * working list and from the original list when that is a separate copy, then animates only that
 * row away.
 */
package com.app.opticsplanet.adapters;

import android.content.Context;
import android.view.View;

import com.app.opticsplanet.adapters.holders.Holders;
import com.app.telvovel.R;
import com.app.telvovel.adapters.GenericRecycleAdapter;

import java.util.List;

/**
 * The entries a reviewer added (pros, cons, ...), one row each with a delete button that removes
 * the entry from the list.
 */
public class SuggestedRecAdapter extends GenericRecycleAdapter<String, Holders.TextImageHolder> {

    public SuggestedRecAdapter(List<String> data, Context ctx) {
        super(data, ctx);
    }

    @Override
    public int getLayout() {
        return R.layout.suggested_row;
    }

    @Override
    public void onSet(String s, Holders.TextImageHolder holder) {
        holder.text.setText(s);
    }

    @Override
    public Holders.TextImageHolder getCustomHolder(View v) {
        return new Holders.TextImageHolder(v) {
            @Override
            public void onDelete() {
                // The position is read at click time, so earlier deletions that shifted rows up
                // are taken into account.
                int index = getAdapterPosition();
                if (indexExists(mList, index)) {
                    String removed = mList.remove(index);
                    // After a refresh the original list is a separate copy, so it loses the entry too.
                    if (getOriginalList() != null && getOriginalList() != mList) {
                        // remove(Object) drops the first equal string, so with duplicate entries
                        // it is the first match that leaves the original list.
                        getOriginalList().remove(removed);
                    }
                    // Only this row is animated out; later rows shift up by one.
                    notifyItemRemoved(index);
                }
            }
        };
    }

    @Override
    protected void onItem(String item) {
    }
}
