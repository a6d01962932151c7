/*
 * Connects AdditionalInfoDialogFragment to its inflated layout. The constructor looks up each view
 * by id, casts it to the field's type and stores it on the target, then attaches click listeners
 * that forward to onBirthdayClicked, onClose and onDone. unbind reverses this once, clearing the
 * fragment's view fields and removing the listeners so the views no longer reference the fragment.
 */
package com.telvovel.mobileapp.account.registration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.SecurityQuestionsSpinnerView;
import com.app.telvovel.views.dropdown.TimezonesSpinnerView;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class AdditionalInfoDialogFragment_ViewBinding implements Unbinder {
  private AdditionalInfoDialogFragment target;

  /**
   * Views that received click listeners are kept here only so that unbind can remove those
   * listeners.
   */
  private View birthdayView;

  private View closeView;

  private View cancelView;

  private View sendView;

  public AdditionalInfoDialogFragment_ViewBinding(final AdditionalInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has a different
    // type, so a layout mismatch fails during binding rather than later.
    target.mAdditionalInfoForm = Utils.findRequiredViewAsType(source, R.id.tff_additional_info, "field 'mAdditionalInfoForm'", TextFieldForm.class);
    target.mFirstNameField = Utils.findRequiredViewAsType(source, R.id.tf_first_name, "field 'mFirstNameField'", TextField.class);
    target.mLastNameField = Utils.findRequiredViewAsType(source, R.id.tf_last_name, "field 'mLastNameField'", TextField.class);
    // The birthday view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mBirthdayTextView' and method 'onBirthdayClicked'");
    target.mBirthdayTextView = Utils.castView(view, R.id.tv_birthday, "field 'mBirthdayTextView'", TextView.class);
    birthdayView = view;
    // The debouncing listener drops clicks that arrive right after another one, which keeps a
    // double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    target.mTimezonesSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_timezones, "field 'mTimezonesSpinnerView'", TimezonesSpinnerView.class);
    target.mSecurityQuestionsSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_security_questions, "field 'mSecurityQuestionsSpinnerView'", SecurityQuestionsSpinnerView.class);
    target.mSecurityAnswerField = Utils.findRequiredViewAsType(source, R.id.tf_security_answer, "field 'mSecurityAnswerField'", TextField.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Close and cancel both call onClose, so either one simply dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClose'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onDone'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalInfoDialogFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdditionalInfoForm = null;
    target.mFirstNameField = null;
    target.mLastNameField = null;
    target.mBirthdayTextView = null;
    target.mTimezonesSpinnerView = null;
    target.mSecurityQuestionsSpinnerView = null;
    target.mSecurityAnswerField = null;

    birthdayView.setOnClickListener(null);
    birthdayView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
