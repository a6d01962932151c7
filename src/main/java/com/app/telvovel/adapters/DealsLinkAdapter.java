/*
 * Shows top deals as rows in the shared categories_link_row layout, labelled with each deal's
 * name, and passes a tapped deal to an optional callback set through setOnItemClicked. With no
 * callback set, taps are ignored.
 */
package com.app.telvovel.adapters;

import android.content.Context;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.commons.legacy.models.deals.TopDeal;

import java.util.List;

import rx.functions.Action1;

public class DealsLinkAdapter extends GenericRecycleAdapter<TopDeal, Holders.TextImageHolder> {
    private Action1<TopDeal> onItemClicked;

    public DealsLinkAdapter(List<TopDeal> data, Context ctx) {
        super(data, ctx);
    }

    @Override
    protected void onItem(TopDeal item) {
        // One read of the field keeps the null check and the call on the same listener.
        Action1<TopDeal> listener = onItemClicked;
        if (listener != null) {
            listener.call(item);
        }
    }

    @Override
    public void onSet(TopDeal item, Holders.TextImageHolder viewHolder) {
        viewHolder.text.setText(item.getName());
    }

    public void setOnItemClicked(Action1<TopDeal> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.categories_link_row;
    }
}
