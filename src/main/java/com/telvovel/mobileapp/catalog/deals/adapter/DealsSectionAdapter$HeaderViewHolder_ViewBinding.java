/*
 * Binds a plain header holder to its row by looking up the required banner container and title
 * views by id and storing them on the holder; unbind clears both fields and throws if the bindings
 * were already cleared.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class DealsSectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DealsSectionAdapter.HeaderViewHolder target;

  public DealsSectionAdapter$HeaderViewHolder_ViewBinding(DealsSectionAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.side_wide_banner_container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DealsSectionAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any second unbind hit the check above.
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
  }
}
