/*
 * Binds the checkbox row of a deal-type holder: the constructor finds the required checkbox view
 * in the row and stores it on the holder, and unbind clears that field and the holder reference.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.selection.CheckboxRowWithSubtext;

public class DealTypesAdapter$DealTypeViewHolder_ViewBinding implements Unbinder {
  private DealTypesAdapter.DealTypeViewHolder target;

  public DealTypesAdapter$DealTypeViewHolder_ViewBinding(
      DealTypesAdapter.DealTypeViewHolder target, View source) {
    this.target = target;

    target.mCheckboxRow = Utils.findRequiredViewAsType(source, R.id.checkbox_row, "field 'mCheckboxRow'", CheckboxRowWithSubtext.class);
  }

  @Override
  public void unbind() {
    DealTypesAdapter.DealTypeViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckboxRow = null;
  }
}
