/*
 * Shows two password fields with a show-password box, checks that both entries validate and match,
 * then opens a session with the link token and saves the password under that same token. Call
 * setToken and setPasswordlessRegistration before the view is created: onViewCreated picks the
 * title from the flag, and onSubmit reads the token. The show-password choice is kept in shared
 * preferences, so it carries over to the next time the dialog opens.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * Sets a password from an emailed link: the link's token opens a session for the customer, then
 * the new password is saved. A passwordless registration uses it to give the new account its
 * first password.
 */
public class NewPasswordDialog extends OpDialogFragment {

    public static final String TAG = "NewPasswordDialog";

    @BindView(R.id.ev_first_password) AwesomeEditView mFirstPassword;
    @BindView(R.id.ev_second_password) AwesomeEditView mSecondPassword;
    @BindView(R.id.cb_show_password) OpCheckBox mShowPassword;
    @BindView(R.id.tv_dialog_title) TextView mTitle;

    @Inject OpSessionRepository mSessionRepository;
    @Inject OpCustomerRepository mCustomerRepository;
    @Inject SharedPrefsDataStore mSharedPrefsDataStore;

    private String mToken;
    private boolean mPasswordlessRegistration;

    public void setToken(String token) {
        mToken = token;
    }

    public void setPasswordlessRegistration(boolean passwordlessRegistration) {
        mPasswordlessRegistration = passwordlessRegistration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_new_password);
        mTitle.setText(mPasswordlessRegistration ? R.string.set_your_password : R.string.reset_password);
        // Restores the last show-password choice, false on first use. Calling
        // onShowPasswordChanged directly sets the input type on both fields and writes the value
        // back.
        boolean show = mSharedPrefsDataStore.getBoolean("show_password", false);
        mShowPassword.setChecked(show);
        onShowPasswordChanged(show);
    }

    void onShowPasswordChanged(boolean show) {
        // TYPE_CLASS_TEXT is combined with either the visible or the hidden password variation,
        // and both fields always get the same type; for example, show=true makes both fields
        // display plain text.
        int type = InputType.TYPE_CLASS_TEXT | (show
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mFirstPassword.setInputType(type);
        mSecondPassword.setInputType(type);
        mSharedPrefsDataStore.setBoolean("show_password", show);
    }

    void onSubmit() {
        // Short-circuit evaluation stops at the first field that fails, so the second field is not
        // validated while the first is invalid.
        if (!mFirstPassword.validate() || !mSecondPassword.validate()) return;
        String password = mFirstPassword.getText();
        String confirmation = mSecondPassword.getText();
        // A mismatch is reported on the confirmation field, and no request is sent.
        if (!password.equals(confirmation)) {
            mSecondPassword.showCustomError(getString(R.string.password_dont_match));
            return;
        }
        // flatMap makes the password request wait until impersonation emits. The session value
        // itself is not used, and the token is sent again with the password. If impersonation
        // fails, setNewPassword is never called.
        execute(mSessionRepository.impersonate(mToken)
                        .flatMap(session -> mCustomerRepository.setNewPassword(password, mToken)),
                done -> {
                    // The toast wording follows the same flag that chose the title.
                    showToast(mPasswordlessRegistration
                            ? R.string.your_password_was_set_successfuly
                            : R.string.password_has_been_changed_successfully);
                    dismiss();
                });
    }

    void onClose() {
        dismiss();
    }
}
