/*
 * Dagger factory that builds an AccountViewModelFactory from two providers and reads each provider
 * once per get call.
 */
package com.telvovel.mobileapp.account.main.viewmodel;

import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory_Factory implements Factory<AccountViewModelFactory> {
  private final Provider<OpCustomerRepository> customerRepositoryProvider;

  private final Provider<Boolean> isPhoneProvider;

  public AccountViewModelFactory_Factory(Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<Boolean> isPhoneProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.isPhoneProvider = isPhoneProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    // Each call makes a new AccountViewModelFactory. The Boolean is unboxed, so a provider that
    // returns null throws a NullPointerException.
    return newInstance(customerRepositoryProvider.get(), isPhoneProvider.get());
  }

  public static AccountViewModelFactory_Factory create(
      Provider<OpCustomerRepository> customerRepositoryProvider,
      Provider<Boolean> isPhoneProvider) {
    return new AccountViewModelFactory_Factory(customerRepositoryProvider, isPhoneProvider);
  }

  /**
   * Builds the factory straight from values, without going through providers.
   */
  public static AccountViewModelFactory newInstance(OpCustomerRepository customerRepository,
      boolean isPhone) {
    return new AccountViewModelFactory(customerRepository, isPhone);
  }
}
