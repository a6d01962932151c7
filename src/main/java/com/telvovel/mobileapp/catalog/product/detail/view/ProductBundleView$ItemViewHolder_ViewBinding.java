/*
 * Binds one bundle row's views to a ProductBundleView.ItemViewHolder. It sets the image,
 * product-name and checkbox fields, and puts click handlers on the product name and on a separate
 * overlay view over the checkbox. unbind reverses all of this and may run only once.
 */
package com.telvovel.mobileapp.catalog.product.detail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class ProductBundleView$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductBundleView.ItemViewHolder target;

  private View mProductNameView;

  private View mCheckboxOverlayView;

  public ProductBundleView$ItemViewHolder_ViewBinding(final ProductBundleView.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'mProductName' and method 'onProductClicked'");
    target.mProductName = Utils.castView(view, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    mProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClicked();
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'mCheckbox'", OpCheckBox.class);
    // The overlay has no field on the holder. It is looked up only to receive taps, which go to
    // onCheckboxClicked, and it is kept in mCheckboxOverlayView so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.v_checkbox_overlay, "method 'onCheckboxClicked'");
    mCheckboxOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductBundleView.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mProductName = null;
    target.mCheckbox = null;

    // Listeners are removed through the saved views, because the holder's fields were already set
    // to null above.
    mProductNameView.setOnClickListener(null);
    mProductNameView = null;
    mCheckboxOverlayView.setOnClickListener(null);
    mCheckboxOverlayView = null;
  }
}
