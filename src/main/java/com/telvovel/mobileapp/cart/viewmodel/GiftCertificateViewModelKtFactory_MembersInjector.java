/*
 * Dagger MembersInjector that writes four dependencies straight into the fields of an existing
 * GiftCertificateViewModelKtFactory. injectMembers resolves each provider and calls the matching
 * static method. The Factory calls these same static methods directly after construction, so both
 * paths set the same fields.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftCertificateViewModelKtFactory_MembersInjector implements MembersInjector<GiftCertificateViewModelKtFactory> {
  // Providers are held unresolved until injectMembers runs.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<SharedPrefsDataStore> prefsProvider;

  private final Provider<AccountRepository> accountProvider;

  public GiftCertificateViewModelKtFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider, Provider<SharedPrefsDataStore> prefsProvider,
      Provider<AccountRepository> accountProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.accountProvider = accountProvider;
  }

  // Returns the injector as the MembersInjector interface type; no provider is resolved here.
  public static MembersInjector<GiftCertificateViewModelKtFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider, Provider<SharedPrefsDataStore> prefsProvider,
      Provider<AccountRepository> accountProvider) {
    return new GiftCertificateViewModelKtFactory_MembersInjector(coroutineDispatcherProvider, configProvider, prefsProvider, accountProvider);
  }

  @Override
  public void injectMembers(GiftCertificateViewModelKtFactory instance) {
    // Each call asks the providers again; whether the same objects come back depends on how the
    // providers are scoped.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfig(instance, configProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  // Writes the field directly, so the target field cannot be private and must be visible from this
  // package.
  public static void injectCoroutineDispatcher(GiftCertificateViewModelKtFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  // Overwrites any value already in the config field.
  public static void injectConfig(GiftCertificateViewModelKtFactory instance,
      ConfigurationRepository config) {
    instance.config = config;
  }

  // Overwrites any value already in the prefs field.
  public static void injectPrefs(GiftCertificateViewModelKtFactory instance,
      SharedPrefsDataStore prefs) {
    instance.prefs = prefs;
  }

  // Overwrites any value already in the account field.
  public static void injectAccount(GiftCertificateViewModelKtFactory instance,
      AccountRepository account) {
    instance.account = account;
  }
}
