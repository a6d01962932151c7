package com.telvovel.mobileapp.internal.dialog;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment;

/**
 * Base of the app's progress dialogs hosted by an {@link OpProgressActivity}.
 */
public class OpDialogFragment extends ProgressDialogFragment {

    @Override
    public OpProgressActivity getProgressActivity() {
        return (OpProgressActivity) super.getProgressActivity();
    }

    public boolean isCustomerLoggedIn() {
        return getProgressActivity().isCustomerLoggedIn();
    }

    public boolean isPhone() {
        return ContextKt.isPhone(getContext());
    }

    public void showToast(@StringRes int messageId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(Throwable throwable) {
        getProgressActivity().showError(throwable);
    }
}
