/*
 * Shows categories as rows in categories_link_row labelled with each category's short name, and
 * forwards a tapped category to an optional callback set through setOnItemClicked. Without a
 * callback, taps do nothing.
 */
package com.app.telvovel.adapters;

import android.content.Context;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.commons.legacy.models.categories.Category;

import java.util.List;

import rx.functions.Action1;

public class CategoriesLinkAdapter extends GenericRecycleAdapter<Category, Holders.TextImageHolder> {
    private Action1<Category> onItemClicked;

    public CategoriesLinkAdapter(List<Category> data, Context ctx) {
        super(data, ctx);
    }

    @Override
    protected void onItem(Category item) {
        // Reading the field once means the null check and the call see the same listener even if
        // it is replaced meanwhile.
        Action1<Category> listener = onItemClicked;
        if (listener != null) {
            listener.call(item);
        }
    }

    @Override
    public void onSet(Category item, Holders.TextImageHolder viewHolder) {
        // The short name, not the full name, is what the row displays.
        viewHolder.text.setText(item.getShortName());
    }

    public void setOnItemClicked(Action1<Category> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.categories_link_row;
    }
}
