/*
 * Fills the dispatcher and two repository fields of an already-built FormsViewModelFactory. The
 * instance method injectMembers pulls one value from each stored provider and hands it to the
 * matching static setter. FormsViewModelFactory_Factory also calls those static setters directly
 * after it constructs the object. The setters write straight into the target's fields, so those
 * fields must be accessible from this package.
 */
package com.telvovel.mobileapp.feedback.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FormsViewModelFactory_MembersInjector implements MembersInjector<FormsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<FormsRepository> formsRepositoryProvider;

  public FormsViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsRepository> formsRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
  }

  /**
   * Returned as the MembersInjector interface type rather than the concrete class, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<FormsViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsRepository> formsRepositoryProvider) {
    return new FormsViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, formsRepositoryProvider);
  }

  @Override
  public void injectMembers(FormsViewModelFactory instance) {
    // Each call to injectMembers asks the providers again, so injecting the same instance twice
    // overwrites its fields with whatever the providers return at that time.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectFormsRepository(instance, formsRepositoryProvider.get());
  }

  public static void injectCoroutineDispatcher(FormsViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(FormsViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectFormsRepository(FormsViewModelFactory instance,
      FormsRepository formsRepository) {
    instance.formsRepository = formsRepository;
  }
}
