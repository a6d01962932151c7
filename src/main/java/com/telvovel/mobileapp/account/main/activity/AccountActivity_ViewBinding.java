/*
 * Binds AccountActivity's views. After the superclass bindings, the constructor looks up five
 * views by id inside the source view and fails if any is missing or has the wrong type. unbind
 * sets those fields to null, and a second unbind throws.
 */
package com.telvovel.mobileapp.account.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class AccountActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private AccountActivity target;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a wrong type fails here, and the error message names the quoted field.
    target.whoIsHere = Utils.findRequiredViewAsType(source, R.id.who_is_here, "field 'whoIsHere'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.account_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.activityContainer = Utils.findRequiredView(source, R.id.cl_account_activity_container, "field 'activityContainer'");
    target.securityNoticeLayout = Utils.findRequiredView(source, R.id.layout_security_notice, "field 'securityNoticeLayout'");
    target.securityNoticeText = Utils.findRequiredViewAsType(source, R.id.tv_security_notice, "field 'securityNoticeText'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes a second unbind hit the exception
    // above.
    this.target = null;

    target.whoIsHere = null;
    target.recyclerView = null;
    target.activityContainer = null;
    target.securityNoticeLayout = null;
    target.securityNoticeText = null;

    // The subclass fields are cleared before the superclass bindings are released.
    super.unbind();
  }
}
