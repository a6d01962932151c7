/*
 * Supplies AddressFormViewModelFactory from five repository providers. get resolves every provider
 * and passes the results to newInstance, and create wraps the providers into this factory.
 * newInstance builds the view model factory directly from already-resolved repositories.
 */
package com.telvovel.mobileapp.account.addressbook.viewmodel;

import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument, in the same order as AddressFormViewModelFactory's
 * constructor.
 */
public final class AddressFormViewModelFactory_Factory implements Factory<AddressFormViewModelFactory> {
  private final Provider<OpAccountRepository> accountRepositoryProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  private final Provider<OpUtilityRepository> utilityRepositoryProvider;

  private final Provider<OpGoogleAutocompleteRepository> googleAutocompleteRepositoryProvider;

  private final Provider<OpCheckoutRepository> checkoutRepositoryProvider;

  public AddressFormViewModelFactory_Factory(
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<OpUtilityRepository> utilityRepositoryProvider,
      Provider<OpGoogleAutocompleteRepository> googleAutocompleteRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.googleAutocompleteRepositoryProvider = googleAutocompleteRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  /**
   * Asks each provider for a value on every call and returns a new AddressFormViewModelFactory
   * each time. Nothing is cached here, so whether repositories are shared depends on the
   * providers.
   */
  @Override
  public AddressFormViewModelFactory get() {
    return newInstance(accountRepositoryProvider.get(), staticRepositoryProvider.get(), utilityRepositoryProvider.get(), googleAutocompleteRepositoryProvider.get(), checkoutRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers. No provider is queried until get is
   * called.
   */
  public static AddressFormViewModelFactory_Factory create(
      Provider<OpAccountRepository> accountRepositoryProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<OpUtilityRepository> utilityRepositoryProvider,
      Provider<OpGoogleAutocompleteRepository> googleAutocompleteRepositoryProvider,
      Provider<OpCheckoutRepository> checkoutRepositoryProvider) {
    return new AddressFormViewModelFactory_Factory(accountRepositoryProvider, staticRepositoryProvider, utilityRepositoryProvider, googleAutocompleteRepositoryProvider, checkoutRepositoryProvider);
  }

  /**
   * Argument order must match the AddressFormViewModelFactory constructor, because all five
   * parameters are different repository types passed positionally.
   */
  public static AddressFormViewModelFactory newInstance(OpAccountRepository accountRepository,
      OpStaticRepository staticRepository, OpUtilityRepository utilityRepository,
      OpGoogleAutocompleteRepository googleAutocompleteRepository,
      OpCheckoutRepository checkoutRepository) {
    return new AddressFormViewModelFactory(accountRepository, staticRepository, utilityRepository, googleAutocompleteRepository, checkoutRepository);
  }
}
