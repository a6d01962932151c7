/*
 * Connects a VersionViewHolder to its row by finding the version TextView and storing it in
 * mVersion. unbind nulls that field and throws if called a second time, since the first call
 * already cleared target.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class MainMenuAdapter$VersionViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.VersionViewHolder target;

  public MainMenuAdapter$VersionViewHolder_ViewBinding(MainMenuAdapter.VersionViewHolder target,
      View source) {
    this.target = target;

    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.VersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
  }
}
