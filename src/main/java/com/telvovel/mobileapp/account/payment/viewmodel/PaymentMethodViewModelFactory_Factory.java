/*
 * Builds PaymentMethodViewModelFactory objects for Dagger from a provider of the account
 * repository.
 */
package com.telvovel.mobileapp.account.payment.viewmodel;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "unused"})
public final class PaymentMethodViewModelFactory_Factory implements Factory<PaymentMethodViewModelFactory> {
  private final Provider<OpAccountRepository> accountRepositoryProvider;

  public PaymentMethodViewModelFactory_Factory(
      Provider<OpAccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PaymentMethodViewModelFactory get() {
    // Asks the provider for a repository on every call and returns a new factory each time,
    // because this class keeps no instance.
    return newInstance(accountRepositoryProvider.get());
  }

  public static PaymentMethodViewModelFactory_Factory create(
      Provider<OpAccountRepository> accountRepositoryProvider) {
    return new PaymentMethodViewModelFactory_Factory(accountRepositoryProvider);
  }

  // Static path that skips the provider when a repository is already at hand.
  public static PaymentMethodViewModelFactory newInstance(OpAccountRepository accountRepository) {
    return new PaymentMethodViewModelFactory(accountRepository);
  }
}
