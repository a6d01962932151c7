package com.telvovel.mobileapp.authorization.forgot.dialog;

import android.os.Bundle;

/**
 * Builds ForgotPasswordDialogKt for an email. The dialog reads its email from the property, so
 * build() sets it as well as the argument.
 */
public final class ForgotPasswordDialogKtBuilder {
    private final Bundle mArguments = new Bundle();

    public ForgotPasswordDialogKtBuilder email(String email) {
        mArguments.putString("email", email);
        return this;
    }

    public ForgotPasswordDialogKt build() {
        ForgotPasswordDialogKt fragment = new ForgotPasswordDialogKt();
        fragment.setArguments(mArguments);
        fragment.setEmail(mArguments.getString("email"));
        return fragment;
    }
}
