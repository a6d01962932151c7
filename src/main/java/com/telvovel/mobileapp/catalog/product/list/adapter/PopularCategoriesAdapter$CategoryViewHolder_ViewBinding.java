/*
 * Wires a CategoryViewHolder's image and title fields to views found inside the given source view,
 * and nulls them again on unbind. The constructor binds both fields at once. Unbinding works only
 * once: it clears the target reference before touching the fields, so a second call throws instead
 * of repeating.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class PopularCategoriesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private PopularCategoriesAdapter.CategoryViewHolder target;

  public PopularCategoriesAdapter$CategoryViewHolder_ViewBinding(
      PopularCategoriesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // The lookup throws when the id is missing from source, so a layout without either view fails
    // here rather than at first use.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_popular_item_image, "field 'mImageView'", LoadingImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_popular_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularCategoriesAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
  }
}
