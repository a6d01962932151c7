/*
 * Binds a TaxReliefView to its child views. The constructor fills the target's five view fields by
 * id. It also installs debounced click listeners that call onTaxReliefToggle for the apply button
 * and onExpandAreaToggle for the expand toggle. Both clicked views are kept in their own fields so
 * unbind can detach their listeners. unbind works once and throws if it is called again.
 */
package com.telvovel.mobileapp.cart.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;

public class TaxReliefView_ViewBinding implements Unbinder {
  private TaxReliefView target;

  private View view7f090500;

  private View view7f0902da;

  /**
   * Searches inside the target itself for the bound ids.
   */
  public TaxReliefView_ViewBinding(TaxReliefView target) {
    this(target, target);
  }

  public TaxReliefView_ViewBinding(final TaxReliefView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_tax_relief_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_tax_relief_description, "field 'mDescription'", TextView.class);
    target.mExpandArea = Utils.findRequiredViewAsType(source, R.id.ll_expand_area, "field 'mExpandArea'", LinearLayout.class);
    target.mExpandState = Utils.findRequiredViewAsType(source, R.id.expand_state_arrow, "field 'mExpandState'", ImageView.class);
    // Fetched as a plain View because it is both a field and a click source; castView then
    // requires a PrimaryButton.
    view = Utils.findRequiredView(source, R.id.pb_apply, "field 'mToggleButton' and method 'onTaxReliefToggle'");
    target.mToggleButton = Utils.castView(view, R.id.pb_apply, "field 'mToggleButton'", PrimaryButton.class);
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxReliefToggle();
      }
    });
    // The expand toggle is only a click source and is not stored on the target, so it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.fl_expand_toggle, "method 'onExpandAreaToggle'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandAreaToggle();
      }
    });
  }

  @Override
  public void unbind() {
    TaxReliefView target = this.target;
    // After a first unbind the target is null, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mExpandArea = null;
    target.mExpandState = null;
    target.mToggleButton = null;

    // The listeners are cleared on the held views because the target's fields no longer reference
    // them.
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
