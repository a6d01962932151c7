/*
 * Dagger Factory that builds PayPalViewModelFactory by passing the provided checkout repository to
 * its constructor.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalViewModelFactory_Factory implements Factory<PayPalViewModelFactory> {
  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  public PayPalViewModelFactory_Factory(
      Provider<OpCheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public PayPalViewModelFactory get() {
    // Each call builds a new factory with whatever repository the provider supplies at that
    // moment.
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static PayPalViewModelFactory_Factory create(
      Provider<OpCheckoutRepository> checkoutRepositoryProvider) {
    return new PayPalViewModelFactory_Factory(checkoutRepositoryProvider);
  }

  /**
   * Static constructor shortcut used by get().
   */
  public static PayPalViewModelFactory newInstance(OpCheckoutRepository checkoutRepository) {
    return new PayPalViewModelFactory(checkoutRepository);
  }
}
