/*
 * Lets the user change the account email by entering the new address and confirming with the
 * current password. onViewCreated sets the layout, then onStart restores the show-password
 * preference, links the password field to the forgot-password flow, and obtains the
 * activity-scoped AccountViewModel, subscribing to its loading and customer streams. Submit
 * validates both fields and passes them to changeEmail, whose success callback dismisses the
 * dialog and shows a saved toast. The customer from the view model is cached only so the
 * forgot-password link can use its email.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ChangeEmailDialogFragment extends OpDialogFragment {
    public static final String TAG = "ChangeEmailDialogFragment";
    @BindView(R.id.email)
    AwesomeEditView email;
    @BindView(R.id.password)
    AwesomeEditView password;
    @BindView(R.id.show_password)
    OpCheckBox showPasswordCb;
    @Inject
    SharedPrefsDataStore sharedPrefsDataStore;
    /**
     * Obtained from the activity in setupViewModel, so it is null until onStart has run.
     */
    private AccountViewModel mViewModel;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    AccountViewModelFactory viewModelFactory;
    /**
     * Latest customer emitted by the view model; null until the first emission, and the
     * forgot-password link ignores taps while it is null.
     */
    private Customer mCustomer;

    public ChangeEmailDialogFragment() {
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.new_email_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are set up before the view model subscription, so the password link can be tapped
        // before any customer exists; its handler checks for that.
        setupViews();
        setupViewModel();
    }

    @Override
    public Rect dialogPreferredSize() {
        // The Rect only carries a size: right is the width and bottom the height, so the fallback
        // holds MATCH_PARENT for both.
        final Rect fallbackSize = new Rect(0, 0, MATCH_PARENT, MATCH_PARENT);
        if (getDialog().getWindow() != null) {
            final int fallbackWidth = PixelUtil.dpToPx(getContext(), 400);
            final int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The width is the smaller of the screen width less 100 px and 400 dp; a 1600 px
            // screen at density 2 gives min(1500, 800) = 800 px, while a 700 px screen at the same
            // density gives 600 px.
            final int suitableWidth = Math.min(screenWidth - 100, fallbackWidth);
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(suitableWidth, View.MeasureSpec.EXACTLY);
            // Measures the content at that exact width; a height spec of 0 is
            // MeasureSpec.UNSPECIFIED, so the content takes its natural height.
            getView().measure(widthSpec, 0);
            return new Rect(0, 0, suitableWidth, WRAP_CONTENT);
        } else {
            return fallbackSize;
        }
    }

    @OnClick(R.id.send)
    void submit() {
        // Nothing is sent unless both fields pass, and the dialog stays open until the view model
        // calls the success callback.
        if (validate()) {
            mViewModel.changeEmail(email.getText(), password.getText(), () -> {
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

    @OnCheckedChanged(R.id.show_password)
    public void showPasswordChanged(boolean showPassword) {
        // The caret position is read before the input type changes and set again afterwards, so
        // switching visibility keeps the cursor where the user left it.
        final int selection = password.getEditText().getSelectionStart();

        if (showPassword) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        password.getEditText().setSelection(selection);
        // The same "show_password" key is written by all three account dialogs, so the choice
        // carries over between them.
        sharedPrefsDataStore.setBoolean("show_password", showPassword);
    }

    private void setupViews() {
        // Passwords are shown when no choice has been stored yet.
        final boolean showPassword = sharedPrefsDataStore.getBoolean("show_password", true);
        showPasswordCb.setChecked(showPassword);
        // setChecked only notifies listeners when the state actually changes, so the input type is
        // applied directly as well.
        showPasswordChanged(showPassword);
        password.setLinkListener(view -> {
            if (mCustomer != null) {
                mAuthorizationManager.forgotPassword(getProgressActivity()
                        .getSupportFragmentManager(), mCustomer.getEmail());
            }
        });
    }

    private void setupViewModel() {
        // The view model belongs to the activity, so this dialog shares its state and streams with
        // other screens of that activity.
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(AccountViewModel.class);
        subscribe(mViewModel.loading(), setLoadingVisible);
        subscribe(mViewModel.customer(), customer -> mCustomer = customer);
    }

    private boolean validate() {
        // Both checks run before they are combined, so each invalid field shows its error at once
        // rather than stopping at the first.
        final boolean isEmailValid = email.isValid();
        final boolean isPasswordValid = password.isValid();
        if (!isEmailValid) {
            email.showError();
        }
        if (!isPasswordValid) {
            password.showError();
        }
        return isEmailValid && isPasswordValid;
    }
}
