/*
 * Connects PurchaseRestrictionView's fields and click handler to views found by id, and undoes
 * that on unbind. The constructor fills each field with a required view, failing if an id is
 * missing, and routes debounced clicks on the click zone to expandClicked. unbind clears the
 * fields and removes the listener.
 */
package com.telvovel.mobileapp.account.wishlist.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PurchaseRestrictionView_ViewBinding implements Unbinder {
  private PurchaseRestrictionView target;

  private View clickZoneView;

  public PurchaseRestrictionView_ViewBinding(PurchaseRestrictionView target) {
    this(target, target);
  }

  public PurchaseRestrictionView_ViewBinding(final PurchaseRestrictionView target, View source) {
    this.target = target;

    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_restrictions_container, "field 'mContainer'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    View view;
    view = Utils.findRequiredView(source, R.id.purchase_restriction_click_zone, "field 'mClickZone' and method 'expandClicked'");
    target.mClickZone = view;
    // Kept separately so that unbind can still detach the listener after the target's field has
    // been cleared.
    clickZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseRestrictionView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrow = null;
    target.mContainer = null;
    target.mDivider = null;
    target.mClickZone = null;

    clickZoneView.setOnClickListener(null);
    clickZoneView = null;
  }
}
