/*
 * Binds the image view of a popular-brand row. The constructor looks up the required view by id in
 * the row and stores it in the holder's mImageView. unbind clears both that field and the stored
 * holder, and calling it a second time throws.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class PopularBrandsAdapter$BrandViewHolder_ViewBinding implements Unbinder {

    private PopularBrandsAdapter.BrandViewHolder target;

    public PopularBrandsAdapter$BrandViewHolder_ViewBinding(PopularBrandsAdapter
                                                                    .BrandViewHolder target,
                                                            View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the view is missing or has the wrong type, and
        // the message names the field.
        target.mImageView = Utils
                .findRequiredViewAsType(source, R.id.iv_popular_item_image, "field 'mImageView'",
                        LoadingImageView.class);
    }

    @Override
    public void unbind() {
        PopularBrandsAdapter.BrandViewHolder target = this.target;
        // A second call to unbind fails here, because target is set to null below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mImageView = null;
    }
}
