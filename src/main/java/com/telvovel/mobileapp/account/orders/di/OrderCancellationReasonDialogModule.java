/*
 * Dagger module for the order cancellation reason dialog. It exposes that dialog as the
 * OpDialogFragment the included DialogModule needs, and builds a view model factory from the
 * application context and the account repository.
 */
package com.telvovel.mobileapp.account.orders.di;

import android.content.Context;

import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment;
import com.telvovel.mobileapp.account.orders.viewmodel.OrderCancellationViewModelFactory;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.di.qualifier.ApplicationContext;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {DialogModule.class})
public abstract class OrderCancellationReasonDialogModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(OrderCancellationReasonDialogFragment fragment);

    // Has no scope annotation, so each request builds a new factory.
    @Provides
    static OrderCancellationViewModelFactory providesOrderCancellationViewModelFactory(
            @ApplicationContext Context context, OpAccountRepository repository) {
        return new OrderCancellationViewModelFactory(context, repository);
    }
}
