/*
 * Runs the registration form. onViewCreated gets the RegisterViewModel through the injected
 * factory, forwards its loading and error streams to the dialog, and wires the form and link
 * buttons. submit validates both fields and asks the view model to register; on success the dialog
 * closes before the listener receives the session. The other buttons lead to sign-in, a social
 * login or the policy pages through injected collaborators.
 */
package com.telvovel.mobileapp.authorization.register.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.authorization.register.viewmodel.RegisterViewModel;
import com.telvovel.mobileapp.authorization.register.viewmodel.RegisterViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.OpSession;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Creates an account with an email and a password, then signs the new customer in; the listener
 * hears the signed-in session.
 */
public class RegisterDialog extends OpDialogFragment {

    public static final String TAG = "RegisterDialog";

    @Inject RegisterViewModelFactory mViewModelFactory;
    @Inject AuthorizationManager mAuthorizationManager;
    @Inject NavigationController mNavigationController;

    private RegisterViewModel mViewModel;
    private Action1<OpSession> mRegisterListener;
    private EmailTextField mEmail;
    private PasswordTextField mPassword;

    public void setRegisterListener(Action1<OpSession> registerListener) {
        mRegisterListener = registerListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_register_kt_layout);
        // Scoped to this fragment, so a configuration change reuses the same model and its pending
        // work.
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(RegisterViewModel.class);
        subscribe(mViewModel.loading(), this::setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);

        View root = getView();
        mEmail = root.findViewById(R.id.email);
        mPassword = root.findViewById(R.id.password);
        OpCheckBox showPassword = root.findViewById(R.id.showPassword);
        showPassword.setOnCheckedChangeListener((button, checked) -> mPassword.setTextVisible(checked));
        // Applies the initial checkbox state once, since the change listener covers only later
        // toggles.
        mPassword.setTextVisible(showPassword.isChecked());
        root.findViewById(R.id.createAccount).setOnClickListener(v -> submit());
        root.findViewById(R.id.close).setOnClickListener(v -> {
            mViewModel.analyticsRegisterCanceled();
            dismiss();
        });
        root.findViewById(R.id.singIn).setOnClickListener(v -> {
            // The dialog closes before login is requested; the callback given to login only
            // returns Unit.
            dismiss();
            mNavigationController.login(() -> kotlin.Unit.INSTANCE);
        });
        root.findViewById(R.id.facebookLogin).setOnClickListener(v -> {
            mAuthorizationManager.facebookLogin(getProgressActivity(), false, null);
            dismiss();
        });
        root.findViewById(R.id.notice).setOnClickListener(v -> mNavigationController.privacyPolicy());
        root.findViewById(R.id.policies).setOnClickListener(v -> mNavigationController.ourPolicy());
    }

    private void submit() {
        // The password check runs only when the email passes.
        if (!mEmail.validate() || !mPassword.validate()) return;
        String password = mPassword.getString();
        // The single password field serves as both password and confirmation, so the two always
        // match. The callback dismisses first, then passes the session to the listener if one is
        // set.
        mViewModel.register(mEmail.getString(), password, password, session -> {
            dismiss();
            if (mRegisterListener != null) mRegisterListener.call(session);
        });
    }
}
