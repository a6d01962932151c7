/*
 * Looks up the activity's header, drawer, content and banner views by id, stores them in the
 * activity's fields, and clears them all again in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument constructor searches any given view.
 */
package com.telvovel.mobileapp.internal.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.header.DefaultHeadingKt;
import com.telvovel.mobileapp.internal.menu.view.MainMenuKt;

public class OpProgressActivity_ViewBinding implements Unbinder {
  private OpProgressActivity target;

  public OpProgressActivity_ViewBinding(OpProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw when the id is missing or the view has the wrong type. The optional
   * lookups for the heading, impersonation warning and banner leave their field null instead, so
   * code using those three fields must allow null.
   */
  public OpProgressActivity_ViewBinding(OpProgressActivity target, View source) {
    this.target = target;

    target.cv_default_heading = Utils.findOptionalViewAsType(source, R.id.cv_default_heading, "field 'cv_default_heading'", DefaultHeadingKt.class);
    target.dl_container = Utils.findRequiredViewAsType(source, R.id.dl_container, "field 'dl_container'", DrawerLayout.class);
    target.ll_drawer_menu_layout = Utils.findRequiredViewAsType(source, R.id.ll_drawer_menu_layout, "field 'll_drawer_menu_layout'", ViewGroup.class);
    target.ll_activity_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_content, "field 'll_activity_content'", ViewGroup.class);
    target.cv_default_menu = Utils.findRequiredViewAsType(source, R.id.cv_default_menu, "field 'cv_default_menu'", MainMenuKt.class);
    target.mImpersonateWarning = Utils.findOptionalViewAsType(source, R.id.impersonateWarning, "field 'mImpersonateWarning'", TextView.class);
    target.mSiteWideBanner = Utils.findOptionalViewAsType(source, R.id.site_wide_banner, "field 'mSiteWideBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpProgressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_default_heading = null;
    target.dl_container = null;
    target.ll_drawer_menu_layout = null;
    target.ll_activity_content = null;
    target.cv_default_menu = null;
    target.mImpersonateWarning = null;
    target.mSiteWideBanner = null;
  }
}
