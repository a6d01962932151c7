/*
 * Binds every view of a wishlist product row into ItemViewHolder fields and wires the add-to-cart
 * and remove clicks to onAddToCartClicked and onRemoveClicked. Each lookup is required, so a
 * layout that lacks any of these ids, or uses the wrong view type for one, fails when the row is
 * built. The add-to-cart and remove views are kept both in holder fields and in this binding, so
 * unbind can clear the fields and then detach both listeners. unbind throws if called a second
 * time.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.account.wishlist.views.PurchaseRestrictionView;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class WishlistAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.ItemViewHolder target;

  private View viewAddToCart;

  private View viewRemove;

  public WishlistAdapter$ItemViewHolder_ViewBinding(final WishlistAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mImage'", LoadingImageView.class);
    target.mDateAdded = Utils.findRequiredViewAsType(source, R.id.tv_date_added, "field 'mDateAdded'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mSpecifications'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mOldPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mPricePerUom = Utils.findRequiredViewAsType(source, R.id.tv_price_per_uom, "field 'mPricePerUom'", TextView.class);
    target.mUpcCode = Utils.findRequiredViewAsType(source, R.id.tv_utc_code, "field 'mUpcCode'", TextView.class);
    target.mMpnCode = Utils.findRequiredViewAsType(source, R.id.tv_mpn_code, "field 'mMpnCode'", TextView.class);
    target.mScuCode = Utils.findRequiredViewAsType(source, R.id.tv_scu_code, "field 'mScuCode'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.star, "field 'mRating'", StarRating.class);
    target.mPurchaseRestrictionView = Utils.findRequiredViewAsType(source, R.id.purchase_restriction_view, "field 'mPurchaseRestrictionView'", PurchaseRestrictionView.class);
    // One lookup serves both the field and the click handler, so mAddToCart and the listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'mAddToCart' and method 'onAddToCartClicked'");
    target.mAddToCart = view;
    viewAddToCart = view;
    // Debounced, so a click that arrives before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClicked();
      }
    });
    // Same pattern as add-to-cart: the view is stored in mRemove for visibility changes and in
    // viewRemove for unbind.
    view = Utils.findRequiredView(source, R.id.button_remove, "field 'mRemove' and method 'onRemoveClicked'");
    target.mRemove = view;
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
    // Lookups run in order, so when several ids are missing, the first one in this sequence is the
    // one reported.
    target.mVariantDealsBadgeView = Utils.findRequiredViewAsType(source, R.id.v_variant_deals, "field 'mVariantDealsBadgeView'", VariantDealsBadgeView.class);
    target.mAvailability = Utils.findRequiredViewAsType(source, R.id.tv_availability, "field 'mAvailability'", TextView.class);
    target.mCheckAvailability = Utils.findRequiredViewAsType(source, R.id.tv_check_availability, "field 'mCheckAvailability'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields be cleared after this.target is nulled, which
    // marks the binding as released.
    WishlistAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mDateAdded = null;
    target.mProductName = null;
    target.mSpecifications = null;
    target.mOldPrice = null;
    target.mPrice = null;
    target.mPricePerUom = null;
    target.mUpcCode = null;
    target.mMpnCode = null;
    target.mScuCode = null;
    target.mRating = null;
    target.mPurchaseRestrictionView = null;
    target.mAddToCart = null;
    target.mRemove = null;
    target.mVariantDealsBadgeView = null;
    target.mAvailability = null;
    target.mCheckAvailability = null;

    // After the fields are cleared, the listeners are removed so the views no longer hold the
    // anonymous listeners that reference the holder.
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
