/*
 * Connects an ItemViewHolder to the views of one inflated wishlist row. The constructor looks up
 * each required view by id and stores it in the holder's field, then routes taps on the
 * add-to-cart and remove views to onAddToCartClicked and onRemoveClicked. It keeps the two tapped
 * views so unbind can detach their listeners. The binding lasts from construction until a single
 * unbind, which empties the holder's fields and this object's references; a second unbind fails.
 */
package com.telvovel.mobileapp.cart.adapter;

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

public class CartWishlistAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private CartWishlistAdapter.ItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the add-to-cart view.
   */
  private View addToCartView;

  /**
   * The remove button has no field in the holder, so this is its only reference, used just to
   * clear its listener in unbind.
   */
  private View removeView;

  public CartWishlistAdapter$ItemViewHolder_ViewBinding(final CartWishlistAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id, and the quoted text names the field in the error raised
    // when the view is absent or of another type, so a layout missing any of these ids fails as
    // soon as the row is bound.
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
    target.mVariantDealsBadgeView = Utils.findRequiredViewAsType(source, R.id.v_variant_deals, "field 'mVariantDealsBadgeView'", VariantDealsBadgeView.class);
    // One lookup serves twice: it fills the holder field and is also the click target.
    view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'mAddToCart' and method 'onAddToCartClicked'");
    target.mAddToCart = view;
    addToCartView = view;
    // Debounced listener, so a repeated tap that arrives before the debounce resets is ignored
    // rather than calling onAddToCartClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClicked();
      }
    });
    // Only a click target; nothing in the holder stores this view.
    view = Utils.findRequiredView(source, R.id.button_remove, "method 'onRemoveClicked'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartWishlistAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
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
    target.mVariantDealsBadgeView = null;
    target.mAddToCart = null;

    // Clearing the listeners stops the anonymous listeners, which hold the holder, from keeping it
    // reachable through these views.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
