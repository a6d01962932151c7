/*
 * Binds views from NoProductsFragmentKt's layout into its fields and wires two click handlers
 * through ButterKnife. The constructor first lets OpProgressFragment_ViewBinding bind the
 * inherited views. Each required lookup fails with a message naming the field or method if the id
 * is missing or has the wrong type. unbind undoes all of it: it nulls every field, detaches both
 * listeners and then calls the superclass unbind. A second unbind call throws.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.WrappedRecyclerViewNoDivider;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;

public final class NoProductsFragmentKt_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private NoProductsFragmentKt target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View allCategoriesView;

  private View allDealsView;

  public NoProductsFragmentKt_ViewBinding(final NoProductsFragmentKt target, View source) {
    super(target, source);

    this.target = target;

    target.topList = Utils.findRequiredViewAsType(source, R.id.topList, "field 'topList'", WrappedRecyclerViewNoDivider.class);
    target.dealsList = Utils.findRequiredViewAsType(source, R.id.dealsList, "field 'dealsList'", WrappedRecyclerViewNoDivider.class);
    target.recentlyViewedProducts = Utils.findRequiredViewAsType(source, R.id.recently_viewed_products, "field 'recentlyViewedProducts'", HorizontalRecyclerViewWithTitle.class);
    target.searchFeedbackDescription = Utils.findRequiredViewAsType(source, R.id.searchFeedbackDescription, "field 'searchFeedbackDescription'", TextView.class);
    target.cantFindText = Utils.findRequiredViewAsType(source, R.id.cantFindText, "field 'cantFindText'", TextView.class);
    target.tollFreeText = Utils.findRequiredViewAsType(source, R.id.tollFreeText, "field 'tollFreeText'", TextView.class);
    target.intlText = Utils.findRequiredViewAsType(source, R.id.intlText, "field 'intlText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.tipsDescriptionText = Utils.findRequiredViewAsType(source, R.id.tryThisTipsDescription, "field 'tipsDescriptionText'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.allCategories, "method 'allCategories'");
    allCategoriesView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls allCategories
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.allDeals, "method 'allDeals'");
    allDealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allDeals();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local because the field is nulled next, while the fields of this target still have
    // to be cleared.
    NoProductsFragmentKt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topList = null;
    target.dealsList = null;
    target.recentlyViewedProducts = null;
    target.searchFeedbackDescription = null;
    target.cantFindText = null;
    target.tollFreeText = null;
    target.intlText = null;
    target.emailText = null;
    target.tipsDescriptionText = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // target.
    allCategoriesView.setOnClickListener(null);
    allCategoriesView = null;
    allDealsView.setOnClickListener(null);
    allDealsView = null;

    // The superclass clears the inherited bindings last, mirroring the constructor's order.
    super.unbind();
  }
}
