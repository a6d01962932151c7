/*
 * Base for the app's activities: it receives an ApplicationSession by injection, records a
 * referral string as a crash-report key when created, builds a keyboard manager on first use and
 * shows errors in a one-button dialog. Subclasses change the recorded string by overriding
 * getReferralUrl.
 */
package com.telvovel.opcart.android.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.core.Referable;
import com.telvovel.opcart.android.base.delegate.KeyboardDelegate;
import com.telvovel.opcart.android.base.manager.KeyboardManager;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseActivity extends DaggerAppCompatActivity implements Referable, KeyboardDelegate {

    @Inject
    ApplicationSession mApplicationSession;

    private KeyboardManager keyboardManager;

    @Override
    public KeyboardManager getKeyboardManager() {
        // Created on the first request and reused after that.
        if (keyboardManager == null) {
            keyboardManager = new KeyboardManager(this);
        }

        return keyboardManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before a subclass's onCreate goes on, so an overriding getReferralUrl can use data
        // such as the intent but not views set up later.
        setReferralUrl();
    }

    public void setReferralUrl() {
        FirebaseCrashlytics.getInstance().setCustomKey("Referral URL", getReferralUrl());
    }

    public boolean isCustomerLoggedIn() {
        return mApplicationSession.isCustomer();
    }

    public void showError(Throwable error) {
        // The dialog message is the throwable's localized message; if that is null, the dialog
        // shows no message.
        showError(error.getLocalizedMessage());
    }

    public void showError(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.op_error)
                .setMessage(message)
                .setPositiveButton(R.string.op_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public String getReferralUrl() {
        return getClass().getSimpleName();
    }
}
