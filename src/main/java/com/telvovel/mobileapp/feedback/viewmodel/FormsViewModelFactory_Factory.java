/*
 * Builds FormsViewModelFactory objects by first calling its no-argument constructor and then
 * assigning three dependencies into its fields through the static setters of
 * FormsViewModelFactory_MembersInjector. Each provider is held from construction and asked for a
 * value again on every get call, so each built object receives whatever its provider hands out at
 * that moment.
 */
package com.telvovel.mobileapp.feedback.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FormsViewModelFactory_Factory implements Factory<FormsViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<FormsRepository> formsRepositoryProvider;

  public FormsViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsRepository> formsRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
  }

  @Override
  public FormsViewModelFactory get() {
    // The object exists before any dependency is set, and its fields stay unassigned until the
    // three inject calls below finish, so nothing may use it in between.
    FormsViewModelFactory instance = newInstance();
    FormsViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    FormsViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    FormsViewModelFactory_MembersInjector.injectFormsRepository(instance, formsRepositoryProvider.get());
    return instance;
  }

  public static FormsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsRepository> formsRepositoryProvider) {
    return new FormsViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, formsRepositoryProvider);
  }

  /**
   * Returns a bare instance with no fields set, so a caller that skips the member injection gets a
   * factory whose dispatcher and repositories were never assigned.
   */
  public static FormsViewModelFactory newInstance() {
    return new FormsViewModelFactory();
  }
}
