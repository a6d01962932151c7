/*
 * Wires a CartItemViewHolder to its row layout. The constructor finds each child view by id and
 * assigns it to the holder's fields. It also attaches debouncing click listeners that forward taps
 * on the quantity overlay, delete, cashback, the optional sharing overlay and the save-for-later
 * overlay to the holder's handlers. Views whose listeners must later be detached are also kept in
 * private fields of this binding. unbind nulls every holder field and removes each listener; it
 * may run only once, since a second call finds the target already cleared and throws.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.views.QuantityEditText;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class CartItemsAdapter$CartItemViewHolder_ViewBinding implements Unbinder {
  private CartItemsAdapter.CartItemViewHolder target;

  /**
   * Kept apart from the holder's fields so that unbind can still reach these views and detach
   * their listeners after the holder's references are cleared.
   */
  private View quantityOverlayView;

  private View deleteView;

  private View cashbackView;

  /**
   * Stays null when the layout has no sharing overlay; unbind checks for that before detaching.
   */
  private View sharingOverlay;

  /**
   * Only this binding refers to this view; the holder has no field for it, only the click handler
   * it triggers.
   */
  private View saveForLaterOverlay;

  @UiThread
  public CartItemsAdapter$CartItemViewHolder_ViewBinding(final CartItemsAdapter.CartItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the row, naming the field in the
    // message. A layout that drops one of these views therefore fails here, at bind time, instead
    // of later with a null.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LoadingImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.text, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.info, "field 'info'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.price, "field 'price'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.save, "field 'save'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.quantity, "field 'quantity'", QuantityEditText.class);
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.quantity_overlay, "field 'quantityOverlay' and method 'onQuantity'");
    target.quantityOverlay = view;
    quantityOverlayView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onQuantity acts only when that view is enabled.
        target.onQuantity(p0);
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.delete, "field 'delete' and method 'onDelete'");
    target.delete = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.saveForLater = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.tv_save_for_later, "field 'saveForLater'", TextView.class);
    target.bundleParentLine = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.bundle_parent_strip, "field 'bundleParentLine'", RelativeLayout.class);
    target.bundleMiddleChildLine = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.bundle_child_strip, "field 'bundleMiddleChildLine'", RelativeLayout.class);
    target.bundleLastChildLine = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.bundle_last_child_strip, "field 'bundleLastChildLine'", RelativeLayout.class);
    // The cashback view is both a typed field and a click source, so it is found as a plain View
    // and then cast; the cast throws if the layout declares a different type.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.tv_item_cashback, "field 'mItemCashback' and method 'onCashbackClicked'");
    target.mItemCashback = Utils.castView(view, com.app.telvovel.R.id.tv_item_cashback, "field 'mItemCashback'", TextView.class);
    cashbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashbackClicked();
      }
    });
    target.mCouponMessageText = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.coupon_message_text, "field 'mCouponMessageText'", TextView.class);
    target.mVariantDealsBadgeView = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.v_variant_deals, "field 'mVariantDealsBadgeView'", VariantDealsBadgeView.class);
    // The sharing views are optional. A layout without them leaves the holder fields null instead
    // of throwing, and no listener is attached.
    target.sharing = Utils.findOptionalViewAsType(source, com.app.telvovel.R.id.tv_sharing, "field 'sharing'", TextView.class);
    view = source.findViewById(com.app.telvovel.R.id.sharing_overlay);
    target.sharingOverlay = view;
    if (view != null) {
      sharingOverlay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSharing();
        }
      });
    }
    // Only a listener is bound here; the holder gets no field for this overlay.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.save_for_later_overlay, "method 'onSaveForLater'");
    saveForLaterOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveForLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsAdapter.CartItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails the check above.
    this.target = null;

    target.image = null;
    target.title = null;
    target.info = null;
    target.oldPrice = null;
    target.price = null;
    target.save = null;
    target.quantity = null;
    target.quantityOverlay = null;
    target.delete = null;
    target.saveForLater = null;
    target.bundleParentLine = null;
    target.bundleMiddleChildLine = null;
    target.bundleLastChildLine = null;
    target.mItemCashback = null;
    target.mCouponMessageText = null;
    target.mVariantDealsBadgeView = null;
    target.sharing = null;
    target.sharingOverlay = null;

    // Listeners are removed because the anonymous listener classes capture target; without this,
    // the views would keep the holder reachable.
    quantityOverlayView.setOnClickListener(null);
    quantityOverlayView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cashbackView.setOnClickListener(null);
    cashbackView = null;
    // Skipped when the optional sharing overlay was absent at bind time.
    if (sharingOverlay != null) {
      sharingOverlay.setOnClickListener(null);
      sharingOverlay = null;
    }
    saveForLaterOverlay.setOnClickListener(null);
    saveForLaterOverlay = null;
  }
}
