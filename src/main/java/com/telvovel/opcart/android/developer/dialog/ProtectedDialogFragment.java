package com.telvovel.opcart.android.developer.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.developer.activity.DeveloperActivity;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the developer screen's dialogs: an untitled dialog that binds the views of its layout
 * and holds its subscriptions until it is dismissed.
 */
public abstract class ProtectedDialogFragment extends DaggerAppCompatDialogFragment {

    @Inject
    SubscriptionsManager subscriptionsManager;

    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        subscriptionsManager.unsubscribe();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext) {
        return subscriptionsManager.subscribe(observable, onNext, error -> {
            if (getActivity() instanceof DeveloperActivity) {
                ((DeveloperActivity) getActivity()).showError(error);
            }
        });
    }
}
