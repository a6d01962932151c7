/*
 * Shows and edits the account's profile: real or nick name, birthday, country with state or
 * province, timezone and an about text. onViewCreated sets the layout, wires the country listener
 * in setupViews, then subscribes to the view model; form data fills the spinners and the loaded
 * customer/author pair fills the fields through setCustomer and setAuthor. The view model holds
 * the selected birthday Calendar, which the picker, setCustomer and onSubmit share. On submit,
 * validate gates the save; getUpdatedAuthor and getUpdatedCustomer build fresh objects from the
 * fields, and on success the screen either hands the author back to a calling activity or closes
 * itself on phones.
 */
package com.telvovel.mobileapp.account.about.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.app.telvovel.views.dropdown.TimezonesSpinnerView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.telvovel.mobileapp.account.about.viewmodel.AboutViewModel;
import com.telvovel.mobileapp.account.about.viewmodel.AboutViewModelFactory;
import com.telvovel.mobileapp.account.main.fragment.AccountNotVerifiedMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.commons.configuration.Configuration;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AboutFragment extends AccountNotVerifiedMenuFragment {

  public static final String TAG = AboutFragment.class.getSimpleName();
  /**
   * Serves two purposes: it is the extra that onSubmit looks for on the host activity's intent,
   * and it is the key under which the saved author is returned in the result intent.
   */
  public static final String EDIT_PROFILE_EXTERNAL = "edit_profile_external";

  /**
   * This value is needed to limit calendar in the date picker.
   */
  private static final int MIN_AGE = -18;

  @BindView(R.id.tff_about_me)
  TextFieldForm mAboutMeForm;
  @BindView(R.id.tl_first_name)
  TextLabel mFirstNameLabel;
  @BindView(R.id.tf_first_name)
  TextField mFirstNameField;
  @BindView(R.id.tl_last_name)
  TextLabel mLastNameLabel;
  @BindView(R.id.tf_last_name)
  TextField mLastNameField;
  @BindView(R.id.tl_nickname)
  TextLabel mNicknameLabel;
  @BindView(R.id.tf_nickname)
  TextField mNicknameField;
  @BindView(R.id.cb_nickname)
  OpCheckBox mNicknameCheckbox;
  @BindView(R.id.tv_birthday)
  TextView mBirthdayTextView;
  @BindView(R.id.sp_countries)
  CountriesSpinnerView mCountriesSpinnerView;
  @BindView(R.id.tl_state)
  TextLabel mStateLabel;
  @BindView(R.id.sp_states)
  StatesSpinnerView mStatesSpinnerView;
  @BindView(R.id.tl_province)
  TextLabel mProvinceLabel;
  @BindView(R.id.sp_provinces)
  StatesSpinnerView mProvincesSpinnerView;
  @BindView(R.id.tf_province)
  TextField mProvinceField;
  @BindView(R.id.sp_timezones)
  TimezonesSpinnerView mTimezonesSpinnerView;
  @BindView(R.id.tf_about_me)
  TextField mAboutMeField;
  /**
   * Looked up as optional, so it stays null when the layout has no such view; setupViews checks
   * for null before setting its text.
   */
  @BindView(R.id.tv_about_me_additional_info)
  @Nullable
  TextView mAboutMeAdditionalInfoTextView;
  @Inject
  AboutViewModelFactory mViewModelFactory;
  /**
   * Assigned in setupViewModel, so onBirthdayClicked, setCustomer and onSubmit depend on
   * onViewCreated having run first.
   */
  private AboutViewModel mViewModel;

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setContentView(R.layout.fragment_about_layout);
    // setupViews runs before setupViewModel, so the country listener is attached before any
    // subscription pushes author data into the countries spinner.
    setupViews();
    setupViewModel();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @NonNull
  @Override
  public AccountSection getAccountSection() {
    return AccountSection.About;
  }

  /**
   * Hides the keyboard and clears focus before validating, and stops without saving if any check
   * fails.
   */
  @OnClick(R.id.btn_update)
  void onSubmit() {
    getKeyboardManager().hideKeyboard();
    mAboutMeForm.clearFocus();
    if (!validate()) {
      return;
    }
    final Author updatedAuthor = getUpdatedAuthor();
    // validate has already rejected a birthday that still shows the hint, so this Calendar is the
    // one set either by the picker or by setCustomer.
    Calendar selectedDate = mViewModel.getSelectedBirthday();
    // Calendar.MONTH is zero-based, so a March birthday is passed as 2 alongside the day of the
    // month and the four-digit year.
    mViewModel.saveCustomerAuthor(updatedAuthor, getUpdatedCustomer(),
        selectedDate.get(Calendar.DAY_OF_MONTH),
        selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.YEAR),
        savedAuthor -> {
          getProgressActivity().makeSnack(R.string.info_updated);
          // When the activity was opened with EDIT_PROFILE_EXTERNAL, it returns the author built
          // before saving (not savedAuthor), wrapped with Parcels, as RESULT_OK and finishes;
          // otherwise it removes this fragment on phones and leaves it in place on other devices.
          if (getProgressActivity().getIntent().hasExtra(EDIT_PROFILE_EXTERNAL)) {
            final Intent intent = new Intent();
            intent.putExtra(EDIT_PROFILE_EXTERNAL,
                Parcels.wrap(updatedAuthor));
            getProgressActivity().setResult(Activity.RESULT_OK, intent);
            getProgressActivity().finish();
          } else {
            if (getProgressActivity().isPhone()) {
              removeFragment(this);
            }
          }
        });
  }

  @OnClick(R.id.v_real_name_question_overlay)
  void onRealNameQuestionClicked() {
    new InfoDialog()
        .show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
            getString(R.string.why_real_name));
  }

  @OnClick(R.id.tv_birthday)
  void onBirthdayClicked() {
    // The latest allowed birthday is today moved back 18 years at 08:00:00.000 local time, so if
    // today is day D of year Y the last pickable day is D of year Y-18.
    Calendar maxCalendar = Calendar.getInstance();
    maxCalendar.add(Calendar.YEAR, MIN_AGE);
    maxCalendar.set(Calendar.HOUR_OF_DAY, 8);
    maxCalendar.set(Calendar.MINUTE, 0);
    maxCalendar.set(Calendar.SECOND, 0);
    maxCalendar.set(Calendar.MILLISECOND, 0);
    MaterialDatePicker.Builder<Long> builder =
        MaterialDatePicker.Builder.datePicker();
    builder.setTitleText(R.string.date_picker_title);
    Calendar selectedBirthday = mViewModel.getSelectedBirthday();
    // With no birthday chosen yet, the picker opens and preselects at that latest allowed day.
    if (selectedBirthday == null) {
      selectedBirthday = maxCalendar;
    }
    // setEnd limits the months shown and DateValidatorPointBackward disables every day after the
    // limit, so the user cannot choose a day that makes them younger than 18.
    CalendarConstraints constraints =
        new CalendarConstraints.Builder()
            .setEnd(maxCalendar.getTimeInMillis())
            .setOpenAt(selectedBirthday.getTimeInMillis())
            .setValidator(
                DateValidatorPointBackward.before(maxCalendar.getTimeInMillis()))
            .build();
    builder.setCalendarConstraints(constraints)
        .setSelection(selectedBirthday.getTimeInMillis());
    MaterialDatePicker<Long> picker = builder.build();
    // The picker reports the selection as UTC milliseconds, so the year, month and day are read in
    // UTC to avoid a one-day shift in zones behind UTC; they are then copied into maxCalendar,
    // which keeps its 08:00 local time.
    picker.addOnPositiveButtonClickListener(selection -> {
      if (selection != null) {
        Calendar utcSelection = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcSelection.setTimeInMillis(selection);
        maxCalendar.set(utcSelection.get(Calendar.YEAR),
            utcSelection.get(Calendar.MONTH),
            utcSelection.get(Calendar.DAY_OF_MONTH));
        mViewModel.setSelectedBirthday(maxCalendar);
        // Black text marks a chosen date, in contrast to the hint text that validate looks for.
        mBirthdayTextView.setText(
            OpDateUtils.formatQnADate(maxCalendar.getTime()));
        mBirthdayTextView
            .setTextColor(ContextCompat.getColor(getProgressActivity(),
                R.color.black));
      }
    });
    picker.show(getProgressActivity().getSupportFragmentManager(),
        MaterialDatePicker.class.getSimpleName());

  }

  /**
   * Checking the box makes the nickname required in place of first and last name; validate uses
   * the same box to decide which fields to check.
   */
  @OnCheckedChanged(R.id.cb_nickname)
  void onUseNicknameCheckChanged(boolean checked) {
    mFirstNameLabel.setRequired(!checked);
    mLastNameLabel.setRequired(!checked);
    mNicknameLabel.setRequired(checked);
  }

  @Override
  protected void setupViewModel() {
    super.setupViewModel();
    mViewModel = ViewModelProviders.of(this, mViewModelFactory)
        .get(AboutViewModel.class);
    subscribe(mViewModel.error(), this::showError);
    subscribe(mViewModel.loading(), setLoadingVisibility);
    // Populates the country, US state, Canadian province and timezone spinners from the loaded
    // form data.
    subscribe(mViewModel.aboutFormData(), data -> {
      mCountriesSpinnerView.setCountries(data.getCountries());
      mStatesSpinnerView.setValues(data.getUsStates());
      mProvincesSpinnerView.setValues(data.getCanadaProvinces());
      mTimezonesSpinnerView.setTimezones(data.getTimezones());
    });
    // Fills the fields from the loaded customer first and from the author second.
    subscribe(mViewModel.customerAuthor(), customerAuthor -> {
      setCustomer(customerAuthor.getCustomer());
      setAuthor(customerAuthor.getAuthor());
    });
  }

  private void setupViews() {
    // Clears any stale state or province errors, then shows the states spinner for the USA, a
    // required provinces spinner for Canada, and an optional free-text province field for every
    // other country.
    mCountriesSpinnerView.setOnCountryListener(country -> {
      mAboutMeForm.setErrorText(mStatesSpinnerView, null);
      mAboutMeForm.setErrorText(mProvincesSpinnerView, null);
      if (Country.USA.equals(country)) {
        mStateLabel.setVisibility(View.VISIBLE);
        mStatesSpinnerView.setVisibility(View.VISIBLE);
        mProvinceLabel.setVisibility(View.GONE);
        mProvincesSpinnerView.setVisibility(View.GONE);
        mProvinceField.setVisibility(View.GONE);
      } else {
        if (Country.CANADA.equals(country)) {
          mStateLabel.setVisibility(View.GONE);
          mStatesSpinnerView.setVisibility(View.GONE);
          mProvinceLabel.setVisibility(View.VISIBLE);
          mProvinceLabel.setRequired(true);
          mProvincesSpinnerView.setVisibility(View.VISIBLE);
          mProvinceField.setVisibility(View.GONE);
        } else {
          mStateLabel.setVisibility(View.GONE);
          mStatesSpinnerView.setVisibility(View.GONE);
          mProvinceLabel.setVisibility(View.VISIBLE);
          mProvinceLabel.setRequired(false);
          mProvincesSpinnerView.setVisibility(View.GONE);
          mProvinceField.setVisibility(View.VISIBLE);
        }
      }
    });
    // Phones get the footer; other devices get the extra info text instead.
    if (getProgressActivity().isPhone()) {
      initFooterView();
    } else {
      final String about_info = getString(R.string.about_additional_info);
      final String bold_part =
          getString(R.string.about_additional_info_bold_part);
      // Bolds the first occurrence of the bold part inside the info text; for example, a bold part
      // of length 5 starting at index 10 is styled over characters 10 to 14.
      final int indexToStart = about_info.indexOf(bold_part);
      final SpannableString spannableString = new SpannableString(about_info);
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexToStart,
          indexToStart + bold_part.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      if (mAboutMeAdditionalInfoTextView != null) {
        mAboutMeAdditionalInfoTextView.setText(spannableString);
      }
    }
    loadSiteWideBanner("/my-account/about-me");
  }


  private void setCustomer(Customer customer) {
    mFirstNameField.setText(customer.getFirstName());
    mLastNameField.setText(customer.getLastName());
    Timezone timezone = customer.getTimezone();
    Integer timezoneId = customer.getTimezoneId();
    // A full Timezone object takes precedence; the numeric id is used only when no object is
    // present.
    if (timezone != null) {
      mTimezonesSpinnerView.setSelectedTimezone(timezone);
    } else if (timezoneId != null) {
      mTimezonesSpinnerView.setTimezoneById(timezoneId);
    }
    String notFormattedBirthday = customer.getBirthday();
    if (!TextUtils.isEmpty(notFormattedBirthday)) {

      // The parsed birthday is set to 08:00:00.000 local time, the same time of day that
      // onBirthdayClicked uses for its dates.
      Date date = OpDateUtils.date(notFormattedBirthday);
      Calendar calendarDate = Calendar.getInstance();
      calendarDate.setTime(date);
      calendarDate.set(Calendar.HOUR_OF_DAY, 8);
      calendarDate.set(Calendar.MINUTE, 0);
      calendarDate.set(Calendar.SECOND, 0);
      calendarDate.set(Calendar.MILLISECOND, 0);
      mViewModel.setSelectedBirthday(calendarDate);
      mBirthdayTextView.setText(OpDateUtils.formatQnADate(date));
      mBirthdayTextView
          .setTextColor(ContextCompat.getColor(getProgressActivity(),
              R.color.black));
    }
  }

  private void setAuthor(Author author) {
    mNicknameField.setText(author.getNickname());
    // The checkbox is checked when the author does not use the real name, mirroring
    // getUpdatedAuthor.
    mNicknameCheckbox.setChecked(!author.isUseRealName());
    Country country = author.getCountry();
    mCountriesSpinnerView.setValue(country);
    // A missing country shows the configured default country in the spinner, while the state
    // branch below treats a null country like the USA.
    if (country == null) {
      mCountriesSpinnerView.setValue(Configuration.defaultCountry());
    }
    String stateId = author.getStateId();
    State state = author.getState();
    if (country == null || Country.USA.equals(country)) {
      // A State object takes precedence over the state id, and an empty id leaves the states
      // spinner unchanged.
      if (state != null) {
        mStatesSpinnerView.setValue(state);
      } else {
        if (!TextUtils.isEmpty(stateId)) {
          mStatesSpinnerView.setValue(stateId);
        }
      }
    } else if (Country.CANADA.equals(country)) {
      mProvincesSpinnerView.setValue(state);
    } else {
      // For countries other than the USA and Canada, the state id is shown as free text in the
      // province field.
      mProvinceField.setText(stateId);
    }
    mAboutMeField.setText(author.getAbout());
  }

  /**
   * Runs every check instead of stopping at the first failure, so every invalid field gets its
   * error text in a single pass.
   */
  private boolean validate() {
    boolean isValid = true;
    // Only the nickname is checked when the box is ticked, otherwise both names are; because &&
    // short-circuits, the last name is not validated when the first name fails, and isValid is
    // still true at this point.
    isValid = mNicknameCheckbox.isChecked() ?
        mNicknameField.validate() :
        mFirstNameField.validate() && mLastNameField.validate() && isValid;
    // The birthday counts as missing while its text still equals the date hint string.
    if (mBirthdayTextView.getText().equals(getString(R.string.date_hint))) {
      mAboutMeForm
          .setErrorText(mBirthdayTextView, getString(R.string.birth_date_error));
      isValid = false;
    } else {
      mAboutMeForm.setErrorText(mBirthdayTextView, null);
    }
    if (!mCountriesSpinnerView.validate()) {
      mAboutMeForm.setErrorText(mCountriesSpinnerView,
          getString(R.string.please_select_your_country));
      isValid = false;
    } else {
      mAboutMeForm.setErrorText(mCountriesSpinnerView, null);
    }
    // Only the visible region spinner is validated, and the hidden one's error is cleared; the
    // free-text province field used for other countries is not checked here.
    if (mStatesSpinnerView.getVisibility() == View.VISIBLE) {
      mAboutMeForm.setErrorText(mProvincesSpinnerView, null);
      if (mStatesSpinnerView.validate()) {
        mAboutMeForm.setErrorText(mStatesSpinnerView, null);
      } else {
        mAboutMeForm.setErrorText(mStatesSpinnerView,
            getString(R.string.please_select_your_state));
        isValid = false;
      }
    } else if (mProvincesSpinnerView.getVisibility() == View.VISIBLE) {
      mAboutMeForm.setErrorText(mStatesSpinnerView, null);
      if (mProvincesSpinnerView.validate()) {
        mAboutMeForm.setErrorText(mProvincesSpinnerView, null);
      } else {
        mAboutMeForm.setErrorText(mProvincesSpinnerView,
            getString(R.string.please_select_your_province));
        isValid = false;
      }
    }
    if (!mTimezonesSpinnerView.validate()) {
      mAboutMeForm.setErrorText(mTimezonesSpinnerView,
          getString(R.string.provide_time_zone));
      isValid = false;
    } else {
      mAboutMeForm.setErrorText(mTimezonesSpinnerView, null);
    }
    return isValid;
  }

  /**
   * Builds a new Author from trimmed field values, taking the state from the control that matches
   * the selected country.
   */
  private Author getUpdatedAuthor() {
    Author updatedAuthor = new Author();
    updatedAuthor.setFirstName(mFirstNameField.getString().trim());
    updatedAuthor.setLastName(mLastNameField.getString().trim());
    updatedAuthor.setAbout(mAboutMeField.getString().trim());
    updatedAuthor.setNickname(mNicknameField.getString().trim());
    updatedAuthor.setUseRealName(!mNicknameCheckbox.isChecked());
    Country country = mCountriesSpinnerView.getValue();
    updatedAuthor.setCountry(country);
    if (Country.USA.equals(country)) {
      updatedAuthor.setState(mStatesSpinnerView.getValue());
    } else if (Country.CANADA.equals(country)) {
      updatedAuthor.setState(mProvincesSpinnerView.getValue());
    } else {
      // For other countries the free text becomes a new State, even when it is empty.
      updatedAuthor.setState(new State(mProvinceField.getString().trim()));
    }
    Timezone timezone = mTimezonesSpinnerView.getSelectedItem();
    // The timezone id is set only when a timezone is selected.
    if (timezone != null) {
      updatedAuthor.setTimeZoneId(mTimezonesSpinnerView.getSelectedItem().getId());
    }
    return updatedAuthor;
  }

  /**
   * The customer carries only names and timezone; the birthday is sent separately as day, month
   * and year in onSubmit.
   */
  private Customer getUpdatedCustomer() {
    Customer updatedCustomer = new Customer();
    updatedCustomer.setFirstName(mFirstNameField.getString().trim());
    updatedCustomer.setLastName(mLastNameField.getString().trim());
    updatedCustomer.setTimezone(mTimezonesSpinnerView.getSelectedItem());
    return updatedCustomer;
  }
}
