/*
 * Dagger Factory that builds GiftCertificateViewModelKtFactory through its no-argument
 * constructor, then fills its four dependency fields with the static methods of the matching
 * members injector. Dependencies are set after construction, not passed to the constructor, so
 * every instance must go through get() to be complete.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftCertificateViewModelKtFactory_Factory implements Factory<GiftCertificateViewModelKtFactory> {
  // Providers are stored, not resolved; each get() call asks every provider for a value again.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<SharedPrefsDataStore> prefsProvider;

  private final Provider<AccountRepository> accountProvider;

  public GiftCertificateViewModelKtFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider, Provider<SharedPrefsDataStore> prefsProvider,
      Provider<AccountRepository> accountProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GiftCertificateViewModelKtFactory get() {
    // An instance from newInstance alone has none of its dependencies set until these four
    // injections run, in order: dispatcher, config, prefs, account.
    GiftCertificateViewModelKtFactory instance = newInstance();
    GiftCertificateViewModelKtFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    GiftCertificateViewModelKtFactory_MembersInjector.injectConfig(instance, configProvider.get());
    GiftCertificateViewModelKtFactory_MembersInjector.injectPrefs(instance, prefsProvider.get());
    GiftCertificateViewModelKtFactory_MembersInjector.injectAccount(instance, accountProvider.get());
    return instance;
  }

  // Static entry point that wraps the four providers without resolving any of them.
  public static GiftCertificateViewModelKtFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider, Provider<SharedPrefsDataStore> prefsProvider,
      Provider<AccountRepository> accountProvider) {
    return new GiftCertificateViewModelKtFactory_Factory(coroutineDispatcherProvider, configProvider, prefsProvider, accountProvider);
  }

  // Builds a bare instance with no dependencies set.
  public static GiftCertificateViewModelKtFactory newInstance() {
    return new GiftCertificateViewModelKtFactory();
  }
}
