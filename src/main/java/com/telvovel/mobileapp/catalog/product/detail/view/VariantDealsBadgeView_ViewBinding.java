/*
 * Wires the badge view's list and arrow fields to child views found by id and routes arrow taps to
 * its scroll methods, then undoes all of it on unbind. Every lookup is required, so a layout
 * missing the list or either arrow id fails at construction. Click listeners are debounced. The
 * arrow views are kept in fields so their listeners can still be cleared after the target's own
 * fields are nulled.
 */
package com.telvovel.mobileapp.catalog.product.detail.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class VariantDealsBadgeView_ViewBinding implements Unbinder {

  private VariantDealsBadgeView target;
  private View leftArrowView;
  private View rightArrowView;

  public VariantDealsBadgeView_ViewBinding(VariantDealsBadgeView target) {
    // The one-argument form searches the target itself for the child views.
    this(target, target);
  }

  public VariantDealsBadgeView_ViewBinding(final VariantDealsBadgeView target, View source) {
    this.target = target;

    View view;
    target.mVariantDeals = Utils.findRequiredViewAsType(source, R.id.rv_deals_list, "field 'mVariantDeals'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'mArrowLeft' and method 'onLeftArrowClicked'");
    target.mArrowLeft = view;
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'mArrowRight' and method 'onRightArrowClicked'");
    target.mArrowRight = view;
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VariantDealsBadgeView target = this.target;
    // A second unbind fails loudly instead of doing nothing; target is cleared first to mark the
    // bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVariantDeals = null;
    target.mArrowLeft = null;
    target.mArrowRight = null;

    // Listeners are removed through the stored arrow views, because the target's arrow fields have
    // already been set to null.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
