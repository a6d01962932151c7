/*
 * Looks up the footer view in a footer row and assigns it to FooterViewHolder.mFooterView; unbind
 * clears that field and may run only once.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;

public class WishlistAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.FooterViewHolder target;

  public WishlistAdapter$FooterViewHolder_ViewBinding(WishlistAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a FooterView.
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mFooterView'", FooterView.class);
  }

  @Override
  public void unbind() {
    WishlistAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooterView = null;
  }
}
