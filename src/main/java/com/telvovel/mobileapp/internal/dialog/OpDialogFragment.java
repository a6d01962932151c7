package com.telvovel.mobileapp.internal.dialog;

import com.telvovel.opcart.android.base.activity.BaseActivity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /** For observe(liveData, ...): shows or hides this dialog's loading. */
    public Function1<Boolean, Unit> loadingObserver() {
        return visible -> {
            setLoadingVisible(Boolean.TRUE.equals(visible));
            return Unit.INSTANCE;
        };
    }

    /** For observe(liveData, ...): shows the error through the hosting screen. */
    public Function1<Throwable, Unit> errorObserver() {
        return error -> {
            showError(error);
            return Unit.INSTANCE;
        };
    }

    /** The hosting activity as the app's base activity (a view-model store owner). */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
