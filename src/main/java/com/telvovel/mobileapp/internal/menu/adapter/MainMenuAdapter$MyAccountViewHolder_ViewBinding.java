/*
 * Connects a MyAccountViewHolder to its row. The constructor fills the greeting, email and two
 * button-group fields, then wires the login and register views to the holder's onLoginClicked and
 * onRegisterClicked. The two clickable views are kept in fields so unbind can remove their
 * listeners after clearing the holder's fields. unbind runs only once and throws on a second call.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class MainMenuAdapter$MyAccountViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.MyAccountViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set on it; registerView serves the same
   * purpose for the register view.
   */
  private View loginView;

  private View registerView;

  public MainMenuAdapter$MyAccountViewHolder_ViewBinding(
      final MainMenuAdapter.MyAccountViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_message, "field 'mTitle'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_customers_email, "field 'mEmail'", TextView.class);
    target.mGuestButtons = Utils.findRequiredView(source, R.id.fl_guest_buttons, "field 'mGuestButtons'");
    target.mCustomerButtons = Utils.findRequiredView(source, R.id.fl_customer_buttons, "field 'mCustomerButtons'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_menu_login, "method 'onLoginClicked'");
    loginView = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after an accepted one, so a
    // rapid double tap does not call onLoginClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_register, "method 'onRegisterClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainMenuAdapter.MyAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEmail = null;
    target.mGuestButtons = null;
    target.mCustomerButtons = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the cleared holder reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
