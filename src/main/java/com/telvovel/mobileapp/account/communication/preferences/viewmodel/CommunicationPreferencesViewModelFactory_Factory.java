/*
 * Builds CommunicationPreferencesViewModelFactory for Dagger. It holds one Provider per
 * constructor argument and, on each get, pulls one value from every provider and builds a new
 * factory from them. create wraps a set of providers, and newInstance builds directly from values
 * that are already available.
 */
package com.telvovel.mobileapp.account.communication.preferences.viewmodel;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicationPreferencesViewModelFactory_Factory implements Factory<CommunicationPreferencesViewModelFactory> {
  /**
   * The providers are only stored here and are not asked for values until get, so the dependencies
   * are resolved at each get call.
   */
  private final Provider<OpCommunicationRepository> communicationRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsProvider;

  private final Provider<AuthorizationManager> managerProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  public CommunicationPreferencesViewModelFactory_Factory(
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider, Provider<AuthorizationManager> managerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    this.communicationRepositoryProvider = communicationRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.managerProvider = managerProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
  }

  @Override
  public CommunicationPreferencesViewModelFactory get() {
    // Each get builds a new factory, and the values are passed in the same order as the factory
    // constructor's parameters.
    return newInstance(communicationRepositoryProvider.get(), sharedPrefsProvider.get(), managerProvider.get(), staticRepositoryProvider.get());
  }

  public static CommunicationPreferencesViewModelFactory_Factory create(
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider, Provider<AuthorizationManager> managerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    // Static entry point that only wraps the providers; nothing is resolved until get is called.
    return new CommunicationPreferencesViewModelFactory_Factory(communicationRepositoryProvider, sharedPrefsProvider, managerProvider, staticRepositoryProvider);
  }

  public static CommunicationPreferencesViewModelFactory newInstance(
      OpCommunicationRepository communicationRepository, SharedPrefsDataStore sharedPrefs,
      AuthorizationManager manager, OpStaticRepository staticRepository) {
    // Lets callers that already hold the four dependencies build a factory without providers.
    return new CommunicationPreferencesViewModelFactory(communicationRepository, sharedPrefs, manager, staticRepository);
  }
}
