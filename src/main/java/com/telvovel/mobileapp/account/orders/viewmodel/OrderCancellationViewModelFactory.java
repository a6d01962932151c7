/*
 * Supplies OrderCancellationViewModel instances to ViewModelProvider. Each one gets the injected
 * account repository and the single FirebaseAnalytics instance that the constructor obtains from
 * the activity context. Requests for any other ViewModel class fail.
 */
package com.telvovel.mobileapp.account.orders.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import javax.inject.Inject;

public class OrderCancellationViewModelFactory implements ViewModelProvider.Factory {
    private final OpAccountRepository accountRepository;
    private final FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public OrderCancellationViewModelFactory(@ActivityContext Context context,
                                             OpAccountRepository accountRepository) {
        this.accountRepository = accountRepository;
        // The context is used only to obtain FirebaseAnalytics and is not kept.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is true when modelClass is OrderCancellationViewModel or one of its supertypes, so
        // such a request also gets an OrderCancellationViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(OrderCancellationViewModel.class))
            return (T) new OrderCancellationViewModel(accountRepository, mFirebaseAnalytics);
        else
            throw new IllegalArgumentException("Unknown class name");
    }
}
