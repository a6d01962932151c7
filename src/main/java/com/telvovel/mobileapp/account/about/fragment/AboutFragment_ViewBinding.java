/*
 * Binds AboutFragment's fields to the views found in the given root view and routes check changes
 * and clicks to the fragment's handler methods; unbind undoes all of this. The constructor calls
 * the parent binding first, then looks each view up by id. With ButterKnife's required lookups, a
 * missing id throws, while the optional about-info view is left null. The four view fields exist
 * only so that unbind can detach the listeners again, and unbind must be called at most once per
 * binding.
 */
package com.telvovel.mobileapp.account.about.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.app.telvovel.views.dropdown.TimezonesSpinnerView;
import com.telvovel.mobileapp.account.main.fragment.AccountNotVerifiedMenuFragment_ViewBinding;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class AboutFragment_ViewBinding extends AccountNotVerifiedMenuFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private AboutFragment target;

  private View nicknameCheckboxView;
  private View birthdayView;
  private View submitView;
  private View realNameOverlayView;

  /**
   * Must run on the UI thread because it reads views and attaches listeners.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAboutMeForm = Utils.findRequiredViewAsType(source, R.id.tff_about_me, "field 'mAboutMeForm'", TextFieldForm.class);
    target.mFirstNameLabel = Utils.findRequiredViewAsType(source, R.id.tl_first_name, "field 'mFirstNameLabel'", TextLabel.class);
    target.mFirstNameField = Utils.findRequiredViewAsType(source, R.id.tf_first_name, "field 'mFirstNameField'", TextField.class);
    target.mLastNameLabel = Utils.findRequiredViewAsType(source, R.id.tl_last_name, "field 'mLastNameLabel'", TextLabel.class);
    target.mLastNameField = Utils.findRequiredViewAsType(source, R.id.tf_last_name, "field 'mLastNameField'", TextField.class);
    target.mNicknameLabel = Utils.findRequiredViewAsType(source, R.id.tl_nickname, "field 'mNicknameLabel'", TextLabel.class);
    target.mNicknameField = Utils.findRequiredViewAsType(source, R.id.tf_nickname, "field 'mNicknameField'", TextField.class);
    // A single lookup supplies both the checkbox field and the view that receives the check-change
    // listener.
    View view = Utils.findRequiredView(source, R.id.cb_nickname, "field 'mNicknameCheckbox' and method 'onUseNicknameCheckChanged'");
    target.mNicknameCheckbox = Utils.castView(view, R.id.cb_nickname, "field 'mNicknameCheckbox'", OpCheckBox.class);
    nicknameCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onUseNicknameCheckChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mBirthdayTextView' and method 'onBirthdayClicked'");
    target.mBirthdayTextView = Utils.castView(view, R.id.tv_birthday, "field 'mBirthdayTextView'", TextView.class);
    birthdayView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap should not open two
    // date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    target.mCountriesSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_countries, "field 'mCountriesSpinnerView'", CountriesSpinnerView.class);
    target.mStateLabel = Utils.findRequiredViewAsType(source, R.id.tl_state, "field 'mStateLabel'", TextLabel.class);
    target.mStatesSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_states, "field 'mStatesSpinnerView'", StatesSpinnerView.class);
    target.mProvinceLabel = Utils.findRequiredViewAsType(source, R.id.tl_province, "field 'mProvinceLabel'", TextLabel.class);
    target.mProvincesSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_provinces, "field 'mProvincesSpinnerView'", StatesSpinnerView.class);
    target.mProvinceField = Utils.findRequiredViewAsType(source, R.id.tf_province, "field 'mProvinceField'", TextField.class);
    target.mTimezonesSpinnerView = Utils.findRequiredViewAsType(source, R.id.sp_timezones, "field 'mTimezonesSpinnerView'", TimezonesSpinnerView.class);
    target.mAboutMeField = Utils.findRequiredViewAsType(source, R.id.tf_about_me, "field 'mAboutMeField'", TextField.class);
    // Optional lookup: this field is null when the layout lacks the view, which the fragment
    // checks for.
    target.mAboutMeAdditionalInfoTextView = Utils.findOptionalViewAsType(source, R.id.tv_about_me_additional_info, "field 'mAboutMeAdditionalInfoTextView'", TextView.class);
    // The update button has no field on the fragment and is bound only for its click handler.
    submitView = Utils.findRequiredView(source, R.id.btn_update, "method 'onSubmit'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    realNameOverlayView = Utils.findRequiredView(source, R.id.v_real_name_question_overlay, "method 'onRealNameQuestionClicked'");
    realNameOverlayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealNameQuestionClicked();
      }
    });
  }

  /**
   * Clears the target first so that a repeated call fails, then nulls every bound field, then
   * detaches and drops each listener view, and calls the parent unbind last.
   */
  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutMeForm = null;
    target.mFirstNameLabel = null;
    target.mFirstNameField = null;
    target.mLastNameLabel = null;
    target.mLastNameField = null;
    target.mNicknameLabel = null;
    target.mNicknameField = null;
    target.mNicknameCheckbox = null;
    target.mBirthdayTextView = null;
    target.mCountriesSpinnerView = null;
    target.mStateLabel = null;
    target.mStatesSpinnerView = null;
    target.mProvinceLabel = null;
    target.mProvincesSpinnerView = null;
    target.mProvinceField = null;
    target.mTimezonesSpinnerView = null;
    target.mAboutMeField = null;
    target.mAboutMeAdditionalInfoTextView = null;

    ((CompoundButton) nicknameCheckboxView).setOnCheckedChangeListener(null);
    nicknameCheckboxView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    realNameOverlayView.setOnClickListener(null);
    realNameOverlayView = null;

    super.unbind();
  }
}
