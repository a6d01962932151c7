/*
 * Links an ExpandableViewHolder's fields to views in its row by id, and sends clicks on the toggle
 * area to onToggle. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind reverses all of this and may be called
 * only once.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class ExpandableDealsAdapter$ExpandableViewHolder_ViewBinding implements Unbinder {
  private ExpandableDealsAdapter.ExpandableViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View expandToggleView;

  @UiThread
  public ExpandableDealsAdapter$ExpandableViewHolder_ViewBinding(
      final ExpandableDealsAdapter.ExpandableViewHolder target, View source) {
    this.target = target;

    View view;
    target.dealTypeLogo = Utils.findRequiredViewAsType(source, R.id.deal_type_logo, "field 'dealTypeLogo'", ImageView.class);
    target.dealTitle = Utils.findRequiredViewAsType(source, R.id.tv_deal_title, "field 'dealTitle'", TextView.class);
    target.expandState = Utils.findRequiredViewAsType(source, R.id.expand_state_arrow, "field 'expandState'", ImageView.class);
    target.expandArea = Utils.findRequiredViewAsType(source, R.id.fl_expand_area, "field 'expandArea'", FrameLayout.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.tv_deal_description, "field 'descriptionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_expand_toggle, "method 'onToggle'");
    expandToggleView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so one tap cannot toggle
    // the area twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableDealsAdapter.ExpandableViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealTypeLogo = null;
    target.dealTitle = null;
    target.expandState = null;
    target.expandArea = null;
    target.descriptionText = null;

    // Removing the listener stops the toggle view from holding a reference to the cleared holder.
    expandToggleView.setOnClickListener(null);
    expandToggleView = null;
  }
}
