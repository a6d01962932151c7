/*
 * Looks up the views of a ShoppingCartFragment's layout, assigns them to the fragment's fields and
 * wires click handlers that call back into the fragment. unbind later clears all of it. The
 * constructor first lets OpProgressFragment_ViewBinding bind the base views, then binds this
 * class's fields. It keeps each view that got a listener in its own field so unbind can detach
 * that listener. The target field marks the bound state: it is non-null from construction until
 * unbind.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.views.CartAdjustmentsView;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView;
import com.telvovel.mobileapp.cart.views.CouponMessageView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.cart.views.SavedForLaterItemsView;
import com.telvovel.mobileapp.cart.views.TaxReliefView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ShoppingCartFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private ShoppingCartFragment target;

  /**
   * These view fields each hold a view that has a click listener, so unbind can remove it; the two
   * want-help fields stay null when the layout lacks those views.
   */
  private View view2131361934;

  private View view2131361875;

  private View view2131361933;

  private View view2131361932;

  private View view2131361831;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the view is missing or has the wrong type, naming the quoted field
    // in the message. The optional lookups below just leave the field null, so the summary,
    // checkout-button and adjustment fields may be null in some layouts.
    target.mNumberOfItemsInCart = Utils.findRequiredViewAsType(source, R.id.numberOfItems, "field 'mNumberOfItemsInCart'", TextView.class);
    target.mCartItemsView = Utils.findRequiredViewAsType(source, R.id.cartItemsView, "field 'mCartItemsView'", CartItemsView.class);
    target.mOrderSummaryTopView = Utils.findOptionalViewAsType(source, R.id.topCartSummary, "field 'mOrderSummaryTopView'", OrderSummaryView.class);
    target.mCheckoutButtonsTopView = Utils.findOptionalViewAsType(source, R.id.topCheckoutButtonView, "field 'mCheckoutButtonsTopView'", CheckoutButtonsView.class);
    target.mCartAdjustmentsView = Utils.findOptionalViewAsType(source, R.id.cartAdjustmentsView, "field 'mCartAdjustmentsView'", CartAdjustmentsView.class);
    target.mOrderSummaryBottomView = Utils.findOptionalViewAsType(source, R.id.bottomCartSummary, "field 'mOrderSummaryBottomView'", OrderSummaryView.class);
    target.mCheckoutButtonsBottomView = Utils.findOptionalViewAsType(source, R.id.bottomCheckoutButtonView, "field 'mCheckoutButtonsBottomView'", CheckoutButtonsView.class);
    // Plain findViewById with no type check, so a missing cartContainer leaves the field null
    // instead of raising an error.
    target.mCartContainer = source.findViewById(R.id.cartContainer);
    target.mTaxReliefView = Utils.findRequiredViewAsType(source, R.id.v_tax_relief, "field 'mTaxReliefView'", TaxReliefView.class);
    target.mSavedForLaterRecyclerView = Utils.findRequiredViewAsType(source, R.id.savedForLaterView, "field 'mSavedForLaterRecyclerView'", SavedForLaterItemsView.class);
    target.savedForLaterListTitle = Utils.findRequiredViewAsType(source, R.id.savedForLaterLabel, "field 'savedForLaterListTitle'", TextView.class);
    target.mWishlistTitle = Utils.findRequiredViewAsType(source, R.id.wishlistLabel, "field 'mWishlistTitle'", TextView.class);
    target.mWishlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.wishlistView, "field 'mWishlistRecyclerView'", RecyclerView.class);
    target.mCouponMessageView = Utils.findRequiredViewAsType(source, R.id.coupon_message_view, "field 'mCouponMessageView'", CouponMessageView.class);
    // Both want-help views are optional and call the same onWantHelpClicked handler, so a layout
    // may hold either, both or neither.
    view = source.findViewById(R.id.wantHelpTop);
    if (view != null) {
      view2131361934 = view;
      // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
      // a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWantHelpClicked();
        }
      });
    }
    view = source.findViewById(R.id.wantHelpBottom);
    if (view != null) {
      view2131361875 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWantHelpClicked();
        }
      });
    }
    // The save, retrieve and continue-shopping buttons are required; a layout without any of them
    // fails here during binding rather than at click time.
    view = Utils.findRequiredView(source, R.id.emailCart, "method 'saveCart'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieveCart, "method 'retrieveCart'");
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrieveCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueShopping, "method 'continueShopping'");
    view2131361831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields twice.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberOfItemsInCart = null;
    target.mCartItemsView = null;
    target.mOrderSummaryTopView = null;
    target.mCheckoutButtonsTopView = null;
    target.mCartAdjustmentsView = null;
    target.mOrderSummaryBottomView = null;
    target.mCheckoutButtonsBottomView = null;
    target.mCartContainer = null;
    target.mTaxReliefView = null;
    target.mSavedForLaterRecyclerView = null;
    target.savedForLaterListTitle = null;
    target.mWishlistTitle = null;
    target.mWishlistRecyclerView = null;
    target.mCouponMessageView = null;

    // Only the two optional want-help views need null checks; the three required ones were always
    // set in the constructor.
    if (view2131361934 != null) {
      view2131361934.setOnClickListener(null);
      view2131361934 = null;
    }
    if (view2131361875 != null) {
      view2131361875.setOnClickListener(null);
      view2131361875 = null;
    }
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131361831.setOnClickListener(null);
    view2131361831 = null;

    // Base bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
