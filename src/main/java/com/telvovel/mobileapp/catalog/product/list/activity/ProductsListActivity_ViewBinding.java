/*
 * Binds four container views of the product list screen to fields of the activity, after the
 * superclass constructor has made the inherited OpProgressActivity bindings. unbind later sets
 * those four fields to null.
 */
package com.telvovel.mobileapp.catalog.product.list.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class ProductsListActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private ProductsListActivity target;

  public ProductsListActivity_ViewBinding(ProductsListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsListActivity_ViewBinding(ProductsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent under source or is not a ViewGroup. The
    // quoted field name is used in that error message.
    target.productListPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fl_products_list_holder, "field 'productListPlaceHolder'", ViewGroup.class);
    target.productHeaderPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fl_products_list_header, "field 'productHeaderPlaceHolder'", ViewGroup.class);
    target.productsListCouponsHolder = Utils.findRequiredViewAsType(source, R.id.fl_products_list_coupon, "field 'productsListCouponsHolder'", ViewGroup.class);
    target.productsListBannersHolder = Utils.findRequiredViewAsType(source, R.id.flProductListBanners, "field 'productsListBannersHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ProductsListActivity target = this.target;
    // A second unbind throws here instead of clearing twice, since target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListPlaceHolder = null;
    target.productHeaderPlaceHolder = null;
    target.productsListCouponsHolder = null;
    target.productsListBannersHolder = null;

    // The superclass clears its own bindings only after this class has cleared its four fields.
    super.unbind();
  }
}
