/*
 * Binds the title text view of a popular text row. The constructor looks up the required TextView
 * by id and assigns it to mTitle. unbind clears the field and the stored holder, and calling it
 * again throws.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PopularBrandsAdapter$TextViewHolder_ViewBinding implements Unbinder {

    private PopularBrandsAdapter.TextViewHolder target;

    public PopularBrandsAdapter$TextViewHolder_ViewBinding(PopularBrandsAdapter
                                                                   .TextViewHolder target,
                                                           View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is missing or is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PopularBrandsAdapter.TextViewHolder target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
    }
}
