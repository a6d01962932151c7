/*
 * Connects an AuthorizationDialog to its inflated view. It fills the title field and attaches
 * click listeners that call signIn, register, continueAsGuest and cancel. It keeps each clicked
 * view so that unbind() can detach it. The constructor runs on the UI thread with a view holding
 * all five ids, and unbind() reverses the work exactly once.
 */
package com.telvovel.mobileapp.review.write.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class AuthorizationDialog_ViewBinding implements Unbinder {
  private AuthorizationDialog target;

  private View signInView;

  private View registerView;

  private View continueAsGuestView;

  private View closeView;

  @UiThread
  public AuthorizationDialog_ViewBinding(final AuthorizationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from source,
    // quoting the given text in the message, so a layout lacking any of these five views fails at
    // bind time, not at click time.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'signIn'");
    signInView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling the previous one, so a double tap does not run a listener and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_as_guest, "method 'continueAsGuest'");
    continueAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAsGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'cancel'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationDialog target = this.target;
    // A second unbind() lands here and throws; nulling target first is what makes any later call
    // take this branch.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTextView = null;

    // Removing each listener releases the anonymous classes, which capture the dialog as target.
    signInView.setOnClickListener(null);
    signInView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    continueAsGuestView.setOnClickListener(null);
    continueAsGuestView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
