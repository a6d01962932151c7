/*
 * Connects an InfoViewHolder to its inflated row by finding the title TextView, under the same id
 * the header row uses, and storing it in mTitle. unbind nulls the field and can run only once,
 * because it clears target first and throws when target is already null.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class MainMenuAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.InfoViewHolder target;

  public MainMenuAdapter$InfoViewHolder_ViewBinding(MainMenuAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
