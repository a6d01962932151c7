/*
 * Builds a HelpCenterHtmlPageVMFactory from three injected dependencies plus a URL that is known
 * only at call time. It keeps providers rather than values. get(_url) resolves all three on every
 * call and hands them, with the URL, to newInstance.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Does not implement Dagger's Factory, because its get needs the URL argument, which
 * HelpCenterHtmlPageVMAssistedFactory_Impl supplies.
 */
public final class HelpCenterHtmlPageVMFactory_Factory {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  public HelpCenterHtmlPageVMFactory_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  /**
   * Each call builds a new HelpCenterHtmlPageVMFactory. The URL is passed on unchecked, so a null
   * here reaches the constructor.
   */
  public HelpCenterHtmlPageVMFactory get(String _url) {
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get(), helpCenterRepositoryProvider.get(), _url);
  }

  public static HelpCenterHtmlPageVMFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    return new HelpCenterHtmlPageVMFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, helpCenterRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already has concrete values needs no providers.
   */
  public static HelpCenterHtmlPageVMFactory newInstance(
      CoroutineDispatcher coroutineDispatcher, ConfigurationRepository configurationRepository,
      HelpCenterRepository helpCenterRepository, String _url) {
    return new HelpCenterHtmlPageVMFactory(coroutineDispatcher, configurationRepository, helpCenterRepository, _url);
  }
}
