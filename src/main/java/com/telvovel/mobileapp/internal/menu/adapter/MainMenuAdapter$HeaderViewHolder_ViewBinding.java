/*
 * Connects a HeaderViewHolder to its inflated row. The constructor finds the title TextView in
 * source and stores it in the holder's mTitle, and unbind clears that field again. unbind works
 * only once: it nulls target first, so a second call finds it null and throws.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class MainMenuAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.HeaderViewHolder target;

  public MainMenuAdapter$HeaderViewHolder_ViewBinding(MainMenuAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
