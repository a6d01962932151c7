/*
 * Supplies CommunicationPreferencesViewModelFactory on demand. The constructor and create() only
 * store four providers. Each get() resolves them in order (communication repository,
 * shared-preferences data store, authorization manager, static repository) and passes the values
 * to AccountModule's provider method. The module method constructs a new factory per call, so
 * repeated get() calls do not share a factory instance. Whether the four dependencies are shared
 * depends on each provider's own scope.
 */
package com.telvovel.mobileapp.account.main.di;

import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesCommunicationPreferencesViewModelFactoryFactory implements Factory<CommunicationPreferencesViewModelFactory> {
  /**
   * Providers are held instead of values, so dependencies are not resolved while the graph is
   * being built, only when a factory is requested.
   */
  private final Provider<OpCommunicationRepository> communicationRepositoryProvider;

  private final Provider<SharedPrefsDataStore> sharedPrefsProvider;

  private final Provider<AuthorizationManager> managerProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  public AccountModule_ProvidesCommunicationPreferencesViewModelFactoryFactory(
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider,
      Provider<AuthorizationManager> managerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    this.communicationRepositoryProvider = communicationRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.managerProvider = managerProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
  }

  @Override
  public CommunicationPreferencesViewModelFactory get() {
    // Arguments are positional and must follow the module method's parameter order. Because all
    // four have distinct types, a misordering fails to compile.
    return providesCommunicationPreferencesViewModelFactory(communicationRepositoryProvider.get(), sharedPrefsProvider.get(), managerProvider.get(), staticRepositoryProvider.get());
  }

  public static AccountModule_ProvidesCommunicationPreferencesViewModelFactoryFactory create(
      Provider<OpCommunicationRepository> communicationRepositoryProvider,
      Provider<SharedPrefsDataStore> sharedPrefsProvider, Provider<AuthorizationManager> managerProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    return new AccountModule_ProvidesCommunicationPreferencesViewModelFactoryFactory(communicationRepositoryProvider, sharedPrefsProvider, managerProvider, staticRepositoryProvider);
  }

  /**
   * This static form lets code that already has all four dependencies obtain the factory directly,
   * with the same null check as get().
   */
  public static CommunicationPreferencesViewModelFactory providesCommunicationPreferencesViewModelFactory(
      OpCommunicationRepository communicationRepository, SharedPrefsDataStore sharedPrefs,
      AuthorizationManager manager, OpStaticRepository staticRepository) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // handed to the view model's consumer.
    return Preconditions.checkNotNullFromProvides(AccountModule.providesCommunicationPreferencesViewModelFactory(communicationRepository, sharedPrefs, manager, staticRepository));
  }
}
