/*
 * Dagger Factory for OrderCancellationViewModelFactory. get() pulls a Context and an
 * OpAccountRepository from its providers and builds a new factory on every call, so no instance is
 * cached here. create wraps a pair of providers, and newInstance calls the injected constructor
 * directly with given values.
 */
package com.telvovel.mobileapp.account.orders.viewmodel;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCancellationViewModelFactory_Factory implements Factory<OrderCancellationViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<OpAccountRepository> repositoryProvider;

  public OrderCancellationViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<OpAccountRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderCancellationViewModelFactory get() {
    // Both providers are read on each call, so any scoping comes from the providers themselves.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static OrderCancellationViewModelFactory_Factory create(
      Provider<Context> contextProvider, Provider<OpAccountRepository> repositoryProvider) {
    return new OrderCancellationViewModelFactory_Factory(contextProvider, repositoryProvider);
  }

  public static OrderCancellationViewModelFactory newInstance(Context context,
      OpAccountRepository accountRepository) {
    return new OrderCancellationViewModelFactory(context, accountRepository);
  }
}
