/*
 * Dialog that collects a customer's first and last name, birthday, time zone, and a security
 * question with its answer. The password and the optional names arrive as package-visible fields
 * set by AdditionalInfoDialogFragmentBuilder.injectArguments. prefill either shows those names or
 * loads them from AuthorizationManager. onStart fills the time zone spinner, and the birthday view
 * opens a date picker that stores mSelectedDate. The send button validates the form and sends
 * everything, password included, in one updateCustomerInfo call, then closes the dialog when that
 * call succeeds.
 */
package com.telvovel.mobileapp.account.registration.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.SecurityQuestionsSpinnerView;
import com.app.telvovel.views.dropdown.TimezonesSpinnerView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

public class AdditionalInfoDialogFragment extends OpDialogFragment {
    public static final String TAG = AdditionalInfoDialogFragment.class.getSimpleName();
    /**
     * This value is negative so that adding it to the current date moves back eighteen years,
     * which makes the picker's latest allowed date and default date today minus that span.
     */
    private static final int MIN_AGE = -18;

    /**
     * Sent unchanged with the profile update in onDone. The builder will not create arguments
     * without it.
     */
    String password;

    /**
     * When both names come from the arguments, prefill shows them directly. When either is null,
     * it loads both from the customer record.
     */
    String mLastName;

    String mFirstName;

    @Inject
    OpCustomerRepository customerRepository;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    OpStaticRepository staticRepository;

    @BindView(R.id.tff_additional_info)
    TextFieldForm mAdditionalInfoForm;
    @BindView(R.id.tf_first_name)
    TextField mFirstNameField;
    @BindView(R.id.tf_last_name)
    TextField mLastNameField;
    @BindView(R.id.tv_birthday)
    TextView mBirthdayTextView;
    @BindView(R.id.sp_timezones)
    TimezonesSpinnerView mTimezonesSpinnerView;
    @BindView(R.id.sp_security_questions)
    SecurityQuestionsSpinnerView mSecurityQuestionsSpinnerView;
    @BindView(R.id.tf_security_answer)
    TextField mSecurityAnswerField;

    /**
     * Stays null until the user confirms a date, in which case onDone sends null for the year,
     * month and day.
     */
    private Calendar mSelectedDate;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_fragment_additional_info_new);
        prefill();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the time zone list is reloaded each time the dialog starts
        // again.
        execute(staticRepository.timeZones(), timezones -> mTimezonesSpinnerView.setTimezones(timezones));
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        // Fallback when the dialog has no window: fill the screen in both directions.
        Rect rect = new Rect(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getDialog().getWindow() != null) {
            // The width is 400 dp on phones and 640 dp otherwise, converted to pixels and capped
            // at the screen width minus 100 px. For example, 640 dp at density 2 is 1280 px, so on
            // a 1080 px wide screen the width is 980 px.
            int layoutWidth = getProgressActivity().isPhone() ? 400 : 640;
            layoutWidth = PixelUtil.dpToPx(getContext(), layoutWidth);
            layoutWidth = Math.min(getResources().getDisplayMetrics().widthPixels - 100, layoutWidth);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.EXACTLY);
            // A height spec of 0 means unspecified, so the view is measured at the chosen exact
            // width with whatever height its content needs, which matches the WRAP_CONTENT height
            // returned below.
            getView().measure(widthMeasureSpec, 0);
            rect = new Rect(0, 0, layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return rect;
    }

    @Override
    public void showError(Throwable throwable) {
        getProgressActivity().showError(throwable);
    }

    @OnClick({R.id.btn_close, R.id.cancel})
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.send)
    void onDone() {
        if (!validate()) {
            return;
        }
        // Names and the answer are trimmed before sending. Calendar.MONTH is zero-based, so a
        // March birthday is sent as month 2. The dialog is dismissed only in the success callback.
        execute(customerRepository.updateCustomerInfo(
                mFirstNameField.getString().trim(),
                mLastNameField.getString().trim(),
                mSecurityQuestionsSpinnerView.getSelectedItem(),
                mSecurityAnswerField.getString().trim(),
                password,
                mTimezonesSpinnerView.getSelectedItem(),
                mSelectedDate != null ? mSelectedDate.get(Calendar.YEAR) : null,
                mSelectedDate != null ? mSelectedDate.get(Calendar.MONTH) : null,
                mSelectedDate != null ? mSelectedDate.get(Calendar.DAY_OF_MONTH) : null

        ), customer -> dismiss());
    }

    @OnClick(R.id.tv_birthday)
    void onBirthdayClicked() {
        // The bound is eighteen years before now at 08:00:00.000 local time. The same object later
        // receives the chosen date, so that hour carries over into mSelectedDate.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, MIN_AGE);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.date_picker_title);

        CalendarConstraints calendarConstraints = new CalendarConstraints.Builder()
                .setEnd(calendar.getTimeInMillis())
                .setOpenAt(calendar.getTimeInMillis())
                // Allows only dates on or before the bound, which is fixed when the picker is
                // built.
                .setValidator(DateValidatorPointBackward.before(calendar.getTimeInMillis()))
                .build();

        builder.setCalendarConstraints(calendarConstraints);
        builder.setSelection(calendar.getTimeInMillis());

        MaterialDatePicker picker = builder.build();

        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            if (selection != null) {
                // The selection is midnight UTC, so its date fields are copied into the local
                // calendar, which becomes mSelectedDate.
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utc.setTimeInMillis(selection);
                // Only the year, month and day are copied, so the local 08:00 time is kept. For
                // example, a pick of 15 March 2000 arrives as 00:00 UTC, which is the evening of
                // 14 March in a zone five hours behind UTC, but the stored date is still 15 March.
                calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
                mSelectedDate = calendar;
                mBirthdayTextView.setText(OpDateUtils.formatQnADate(calendar.getTime()));
                mBirthdayTextView.setTextColor(ContextCompat.getColor(getProgressActivity(), R.color.black));
            }
        });
        picker.show(getProgressActivity().getSupportFragmentManager(), MaterialDatePicker.class.getSimpleName());
    }

    private void prefill() {
        if (mFirstName == null || mLastName == null) {
            // The subscription is set up before refreshCustomer is called. A null or empty
            // customer leaves the fields untouched.
            subscribe(mAuthorizationManager.customer(), customer -> {
                if (customer != null && !customer.isEmpty()) {

                    mFirstName = customer.getFirstName();
                    mLastName = customer.getLastName();

                    mFirstNameField.setText(mFirstName);
                    mLastNameField.setText(mLastName);
                }
            });
            mAuthorizationManager.refreshCustomer();
        } else {
            mFirstNameField.setText(mFirstName);
            mLastNameField.setText(mLastName);
        }
    }

    private boolean validate() {
        boolean isValid = true;
        // Every check runs even after an earlier one fails, so each invalid field shows its error
        // at once. Only the names and the time zone are checked here.
        if (!mFirstNameField.validate()) {
            isValid = false;
        }
        if (!mLastNameField.validate()) {
            isValid = false;
        }
        if (!mTimezonesSpinnerView.validate()) {
            isValid = false;
            mAdditionalInfoForm.setErrorText(mTimezonesSpinnerView, getString(R.string.provide_time_zone));
        } else {
            // Clearing the error on success removes any message left by an earlier failed attempt.
            mAdditionalInfoForm.setErrorText(mTimezonesSpinnerView, null);
        }

        return isValid;
    }
}
