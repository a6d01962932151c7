/*
 * Binds a TextViewHolder's single title field to the tv_item_title view inside source, and clears
 * it on unbind. As with the category binding, unbind drops the target reference first, so calling
 * it twice throws IllegalStateException.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PopularCategoriesAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private PopularCategoriesAdapter.TextViewHolder target;

  public PopularCategoriesAdapter$TextViewHolder_ViewBinding(
      PopularCategoriesAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularCategoriesAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
