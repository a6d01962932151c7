/*
 * Connects the fragment's view fields and click methods to views in a given source view, and
 * undoes that in unbind. Each click goes through ButterKnife's DebouncingOnClickListener, which
 * drops repeated clicks that arrive in quick succession. Every view that gets a listener is kept
 * in a field so unbind can clear its listener later.
 */
package com.telvovel.mobileapp.qna.auth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class QnAAuthorizationDialogFragment_ViewBinding implements Unbinder {
  private QnAAuthorizationDialogFragment target;

  private View view2131296756;

  private View view2131298571;

  private View view2131298526;

  private View view2131296705;

  private View view2131298408;

  private View view2131297205;

  public QnAAuthorizationDialogFragment_ViewBinding(final QnAAuthorizationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.tv_info_question_text, "field 'mInfoText'", TextView.class);
    // The arrow is both a bound field and a click target, and shares infoClicked with the info
    // title, so tapping either toggles the info text.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mArrowImage' and method 'infoClicked'");
    target.mArrowImage = Utils.castView(view, R.id.iv_arrow, "field 'mArrowImage'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_as_guest, "method 'continueAsGuest'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAsGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'signIn'");
    view2131298571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    view2131298526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_question_title, "method 'infoClicked'");
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QnAAuthorizationDialogFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mInfoText = null;
    target.mArrowImage = null;
    target.mTitle = null;

    // Each listener is removed so the views no longer hold the target through their click
    // handlers.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
    view2131298526.setOnClickListener(null);
    view2131298526 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
  }
}
