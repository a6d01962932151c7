/*
 * Binds the views of a product bundle screen into a ProductBundleFragment and sends their clicks
 * to its handlers, then undoes this on unbind. The constructor lets the parent binding run first,
 * then looks up each view by id, casts it into the fragment's fields and attaches click listeners.
 * Clicks call onOpBucksClicked, onAddBundleToCartClicked or onTitleClicked. Views that get a
 * listener are kept in private fields so unbind can detach them. unbind clears the fragment's
 * fields and listeners before delegating to the parent, and works only once.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.SecondaryButton;
import com.telvovel.mobileapp.catalog.product.detail.view.ProductBundleView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductBundleFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Holds the fragment until unbind. Null afterwards marks the bindings as cleared, so a second
   * unbind throws.
   */
  private ProductBundleFragment target;

  /**
   * These views get click listeners and are kept only so unbind can remove the listeners.
   * opBucksTitleView stays null when the layout has no such view.
   */
  private View opBucksValueView;
  private View addBundleToCartView;
  private View titleView;
  private View opBucksTitleView;

  public ProductBundleFragment_ViewBinding(final ProductBundleFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description only feeds that error message.
    target.mProductBundleView = Utils.findRequiredViewAsType(source, R.id.view_product_bundle, "field 'mProductBundleView'", ProductBundleView.class);
    target.mBundleSavingsContainer = Utils.findRequiredViewAsType(source, R.id.rl_bundle_savings_container, "field 'mBundleSavingsContainer'", RelativeLayout.class);
    target.mBundleSavingsValue = Utils.findRequiredViewAsType(source, R.id.tv_bundle_savings_value, "field 'mBundleSavingsValue'", TextView.class);
    target.mOpBucksContainer = Utils.findRequiredViewAsType(source, R.id.rl_op_bucks_container, "field 'mOpBucksContainer'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_op_bucks_value, "field 'mOpBucksValue'");
    target.mOpBucksValue = Utils.castView(view, R.id.tv_op_bucks_value, "field 'mOpBucksValue'", TextView.class);
    opBucksValueView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpBucksClicked();
      }
    });
    target.mBundleFullPrice = Utils.findRequiredViewAsType(source, R.id.tv_bundle_full_price, "field 'mBundleFullPrice'", TextView.class);
    target.mBundlePrice = Utils.findRequiredViewAsType(source, R.id.tv_bundle_price, "field 'mBundlePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bundle_to_cart, "field 'mAddBundleToCart' and method 'onAddBundleToCartClicked'");
    target.mAddBundleToCart = Utils.castView(view, R.id.btn_add_bundle_to_cart, "field 'mAddBundleToCart'", SecondaryButton.class);
    addBundleToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBundleToCartClicked();
      }
    });
    // tv_title is bound only for its click. No fragment field receives it, so this class keeps the
    // view itself.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onTitleClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClicked();
      }
    });
    // A plain findViewById makes this view optional: layouts without tv_op_bucks_title still bind
    // and simply get no listener. Both the op bucks title and the op bucks value call the same
    // handler.
    view = source.findViewById(R.id.tv_op_bucks_title);
    if (view != null) {
      opBucksTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpBucksClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProductBundleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductBundleView = null;
    target.mBundleSavingsContainer = null;
    target.mBundleSavingsValue = null;
    target.mOpBucksContainer = null;
    target.mOpBucksValue = null;
    target.mBundleFullPrice = null;
    target.mBundlePrice = null;
    target.mAddBundleToCart = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    opBucksValueView.setOnClickListener(null);
    opBucksValueView = null;
    addBundleToCartView.setOnClickListener(null);
    addBundleToCartView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    // The null check matches the optional lookup in the constructor.
    if (opBucksTitleView != null) {
      opBucksTitleView.setOnClickListener(null);
      opBucksTitleView = null;
    }

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
