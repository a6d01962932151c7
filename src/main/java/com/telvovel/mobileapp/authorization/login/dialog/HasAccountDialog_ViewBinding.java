/*
 * Attaches HasAccountDialog to its layout. The constructor looks up views by id, fills the
 * dialog's three view fields, and attaches listeners that forward checked changes and clicks to
 * the dialog's annotated methods. It keeps its own references to the views it listens on, so
 * unbind can detach each listener after clearing the dialog's fields. After unbind the dialog
 * holds no view references.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;

public class HasAccountDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private HasAccountDialog target;

  private View showPasswordView;

  private View forgotPasswordView;

  private View signInView;

  private View btnCloseView;

  private View continueAsGuestView;

  @UiThread
  public HasAccountDialog_ViewBinding(final HasAccountDialog target, View source) {
    this.target = target;

    View view;
    target.mEmailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailField'", EmailTextField.class);
    target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordField'", PasswordTextField.class);
    // The show_password view is looked up once and serves both the checkbox field and the
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'mShowPasswordCheckbox' and method 'onShowPasswordChanged'");
    target.mShowPasswordCheckbox = Utils.castView(view, R.id.show_password, "field 'mShowPasswordCheckbox'", OpCheckBox.class);
    showPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowPasswordChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onSubmit'");
    signInView = view;
    // The debouncing listener keeps a rapid double tap from calling onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // The close button and the continue-as-guest button both go to the same onCancel().
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCancel'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_as_guest, "method 'onCancel'");
    continueAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    HasAccountDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the dialog keeps no views once unbound.
    target.mEmailField = null;
    target.mPasswordField = null;
    target.mShowPasswordCheckbox = null;

    ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
    showPasswordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    continueAsGuestView.setOnClickListener(null);
    continueAsGuestView = null;
  }
}
