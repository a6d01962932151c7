/*
 * Lets the user add or edit a security question and answer, confirmed with the account password.
 * onStart first obtains the activity-scoped AccountViewModel, whose customer stream fills the
 * question drop-down from a string-array resource, preselects the customer's stored question and
 * picks the dialog title. It then restores the shared show-password preference and links the
 * password field to forgot-password. Submit checks that a question is chosen and that the answer
 * and password are valid, then calls updateSecurityQuestion, whose success callback dismisses the
 * dialog and shows a saved toast.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.dropdown.DropDownView;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ChangeSecurityQuestionDialogFragment extends OpDialogFragment {
    public static final String TAG = "ChangeSecurityQuestionDialogFragment";
    @BindView(R.id.sec_question)
    DropDownView question;
    @BindView(R.id.sec_answer)
    AwesomeEditView answer;
    @BindView(R.id.password)
    AwesomeEditView password;
    @BindView(R.id.show_password)
    OpCheckBox showPasswordCb;
    /**
     * Title text changes only when the stored question is found in the list; otherwise the title
     * from the layout is kept.
     */
    @BindView(R.id.tv_dialog_title)
    TextView title;
    @Inject
    SharedPrefsDataStore sharedPrefsDataStore;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    AccountViewModelFactory viewModelFactory;
    /**
     * Set on each customer emission in setupQuestionsDropDown and read by the forgot-password
     * link, which does nothing while it is null.
     */
    private Customer mCustomer;
    private AccountViewModel mViewModel;

    public ChangeSecurityQuestionDialogFragment() {
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.add_sec_question_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViewModel();
        setupViews();
    }

    @Override
    public Rect dialogPreferredSize() {
        final Rect fallbackSize = new Rect(0, 0, MATCH_PARENT, MATCH_PARENT);
        if (getDialog().getWindow() != null) {
            final int fallbackWidth = PixelUtil.dpToPx(getContext(), 400);
            final int screenWidth = getResources().getDisplayMetrics().widthPixels;
            final int suitableWidth = Math.min(screenWidth - 100, fallbackWidth);
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(suitableWidth, View.MeasureSpec.EXACTLY);
            getView().measure(widthSpec, 0);
            return new Rect(0, 0, suitableWidth, WRAP_CONTENT);
        } else {
            return fallbackSize;
        }
    }

    @OnCheckedChanged(R.id.show_password)
    void showPasswordChanged(boolean showPassword) {
        // The caret position is saved and restored around the input-type change so switching
        // visibility does not move the cursor.
        final int selection = password.getEditText().getSelectionStart();
        if (showPassword) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        password.getEditText().setSelection(selection);
        // Writes the same key as the email and password dialogs, so the choice is shared among
        // them.
        sharedPrefsDataStore.setBoolean("show_password", showPassword);
    }

    @OnClick(R.id.send)
    void submit() {
        if (validate()) {
            // getTextValue supplies the question text itself, not its index, to the view model.
            mViewModel.updateSecurityQuestion(question.getTextValue(), answer.getText(), password.getText(), () -> {
                dismiss();
                showToast(R.string.saved);
            });
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(AccountViewModel.class);
        // Every customer emission rebuilds the drop-down list and repeats the preselection.
        subscribe(mViewModel.customer(), this::setupQuestionsDropDown);
        subscribe(mViewModel.loading(), setLoadingVisible);
    }

    private void setupQuestionsDropDown(Customer customer) {
        this.mCustomer = customer;
        // Copied into an ArrayList so the drop-down gets a regular list and indexOf can look up
        // the stored question text.
        final ArrayList<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.security_questions)));
        question.setList(items);

        final String storedQuestion = customer.getSecurityQuestion();
        // A customer without a stored question leaves nothing selected and keeps the default
        // title.
        if (storedQuestion == null) {
            return;
        }

        final int indexOfStoredQuestion = items.indexOf(storedQuestion);
        // indexOf matches the exact string, so a stored question that differs from every resource
        // entry is not preselected and the title stays unchanged.
        if (indexOfStoredQuestion == -1) {
            return;
        }
        question.setSelected(indexOfStoredQuestion);

        // With a question found, the title reads as editing when an answer already exists and as
        // adding when it does not.
        if (customer.isHasSecurityAnswer()) {
            title.setText(R.string.edit_sec_question);
        } else {
            title.setText(R.string.add_sec_q);
        }
    }

    private void setupViews() {
        // Passwords are shown by default, and the direct call covers the case where setChecked
        // makes no change and so fires no listener.
        final boolean showPassword = sharedPrefsDataStore.getBoolean("show_password", true);
        showPasswordCb.setChecked(showPassword);
        showPasswordChanged(showPassword);
        password.setLinkListener(view -> {
            if (mCustomer != null) {
                mAuthorizationManager.forgotPassword(getProgressActivity()
                        .getSupportFragmentManager(), mCustomer.getEmail());
            }
        });
    }

    private boolean validate() {
        final boolean isAnswerValid = answer.isValid();
        // The drop-down has no validator of its own here; a question counts as chosen when its
        // text value is non-empty.
        final boolean isQuestionValid = !TextUtils.isEmpty(question.getTextValue());
        final boolean isPasswordValid = password.isValid();

        if (!isQuestionValid) {
            question.setErrorVisibility(true);
        }
        if (!isPasswordValid) {
            password.showError();
        }
        if (!isAnswerValid) {
            answer.showError();
        }
        // All checks run before they are combined, so every invalid field shows its error at once.
        return isAnswerValid && isPasswordValid && isQuestionValid;
    }

}
