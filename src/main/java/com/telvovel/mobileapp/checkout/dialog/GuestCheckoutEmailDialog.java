/*
 * Prefills the field with the view model's email. Save runs validation, stores the trimmed text,
 * notifies the listener and closes. Close and cancel close without storing anything.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutDialogFragment;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;

/**
 * Lets a guest change the order's email on the review step; a valid email is stored in the
 * checkout view model and the listener refreshes what the review shows.
 */
public class GuestCheckoutEmailDialog extends CheckoutDialogFragment {

    public static final String TAG = GuestCheckoutEmailDialog.class.getSimpleName();

    private EmailTextField mEmail;
    private Listener mListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_guest_checkout_email);

        View content = getView();
        mEmail = content.findViewById(R.id.tf_email);
        // Prefills with the email the view model already holds.
        mEmail.setText(getViewModel().getEmail());

        content.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // An invalid email keeps the dialog open and stores nothing.
        if (!mEmail.validate()) {
            return;
        }
        hideKeyboard();

        // Trimmed so leading or trailing spaces are not saved.
        getViewModel().setEmail(mEmail.getString().trim());
        if (mListener != null) {
            // Runs after the view model holds the new email, so the listener sees it.
            mListener.onEmailChanged();
        }
        dismiss();
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    /**
     * A plain field, so it is not restored after recreation.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onEmailChanged();
    }
}
