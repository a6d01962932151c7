/*
 * Connects a MenuItemViewHolder to its row by filling mTitle and mImage from their view ids,
 * failing if either view is missing or of the wrong type. unbind nulls both fields and can run
 * only once, because it clears target first and throws when target is already null.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class MainMenuAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.MenuItemViewHolder target;

  public MainMenuAdapter$MenuItemViewHolder_ViewBinding(MainMenuAdapter.MenuItemViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
  }
}
