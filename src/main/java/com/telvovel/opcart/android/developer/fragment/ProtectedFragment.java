package com.telvovel.opcart.android.developer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.developer.activity.DeveloperActivity;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the developer screen's fragments: binds the views of the fragment's layout and holds its
 * subscriptions until the view goes away; errors are shown by the developer activity.
 */
public abstract class ProtectedFragment extends DaggerFragment {

    @Inject
    SubscriptionsManager subscriptionsManager;

    private Unbinder unbinder;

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
        return subscriptionsManager.subscribe(observable, onNext, this::showError);
    }

    protected void showError(Throwable error) {
        if (getActivity() instanceof DeveloperActivity) {
            getProtectedActivity().showError(error);
        }
    }

    public DeveloperActivity getProtectedActivity() {
        return (DeveloperActivity) getActivity();
    }
}
