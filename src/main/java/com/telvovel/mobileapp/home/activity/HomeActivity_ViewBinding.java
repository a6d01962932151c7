/*
 * Binds HomeActivity's mParent to the FrameLayout with id fl_home_parent, on top of the superclass
 * bindings, and clears it in unbind before the superclass clears its own.
 */
package com.telvovel.mobileapp.home.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class HomeActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // When no view is passed in, the window's decor view is the root searched for bound views.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mParent = Utils.findRequiredViewAsType(source, R.id.fl_home_parent, "field 'mParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;

    super.unbind();
  }
}
