/*
 * Dagger Factory that produces an OrderCancellationViewModelFactory through the module's static
 * provider method. get pulls a context and an account repository from the two providers on each
 * call and passes them to that method. create is the static way to build this factory from the
 * providers.
 */
package com.telvovel.mobileapp.account.orders.di;

import android.content.Context;

import com.telvovel.mobileapp.account.orders.viewmodel.OrderCancellationViewModelFactory;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCancellationReasonDialogModule_ProvidesOrderCancellationViewModelFactoryFactory
        implements Factory<OrderCancellationViewModelFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<OpAccountRepository> repositoryProvider;

    public OrderCancellationReasonDialogModule_ProvidesOrderCancellationViewModelFactoryFactory(
            Provider<Context> contextProvider, Provider<OpAccountRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Nothing is cached, so each call asks both providers again and builds a new view model
     * factory.
     */
    @Override
    public OrderCancellationViewModelFactory get() {
        return providesOrderCancellationViewModelFactory(contextProvider.get(), repositoryProvider.get());
    }

    public static OrderCancellationReasonDialogModule_ProvidesOrderCancellationViewModelFactoryFactory create(
            Provider<Context> contextProvider, Provider<OpAccountRepository> repositoryProvider) {
        return new OrderCancellationReasonDialogModule_ProvidesOrderCancellationViewModelFactoryFactory(contextProvider, repositoryProvider);
    }

    public static OrderCancellationViewModelFactory providesOrderCancellationViewModelFactory(
            Context context, OpAccountRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(OrderCancellationReasonDialogModule.providesOrderCancellationViewModelFactory(context, repository));
    }
}
