/*
 * Supplies HelpCenterVMFactory instances to Dagger through the Factory interface, built from seven
 * injected dependencies. The constructor and create only store providers. Each get() resolves all
 * seven in a fixed order and passes them to newInstance, which constructs a new
 * HelpCenterVMFactory every time. newInstance can also be called directly with ready values,
 * bypassing the providers.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel;

import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unlike the HTML page factory, this one needs no runtime argument, so it implements Factory and
 * its get() takes none.
 */
public final class HelpCenterVMFactory_Factory implements Factory<HelpCenterVMFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Declared as ApplicationSession, while the fragment injectors use TelvovelSession; the
   * binding for this provider must supply the ApplicationSession type.
   */
  private final Provider<ApplicationSession> applicationSessionProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<HelpCenterHelper> helpCenterHelperProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Stores the providers without calling them, so building this factory never creates a view-model
   * factory.
   */
  public HelpCenterVMFactory_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.helpCenterHelperProvider = helpCenterHelperProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public HelpCenterVMFactory get() {
    // Java evaluates the provider calls left to right in argument order. If one binding throws,
    // the later providers are never consulted and no factory is built.
    return newInstance(coroutineDispatcherProvider.get(), applicationSessionProvider.get(), configurationRepositoryProvider.get(), helpCenterRepositoryProvider.get(), catalogRepositoryProvider.get(), helpCenterHelperProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Adds no checks of its own, so null providers are stored as they are and only fail when get()
   * dereferences them.
   */
  public static HelpCenterVMFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ApplicationSession> applicationSessionProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new HelpCenterVMFactory_Factory(coroutineDispatcherProvider, applicationSessionProvider, configurationRepositoryProvider, helpCenterRepositoryProvider, catalogRepositoryProvider, helpCenterHelperProvider, analyticsRepositoryProvider);
  }

  /**
   * Each parameter has a distinct type, so a misordered argument list fails to compile rather than
   * silently swapping dependencies.
   */
  public static HelpCenterVMFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      ApplicationSession applicationSession, ConfigurationRepository configurationRepository,
      HelpCenterRepository helpCenterRepository, CatalogRepository catalogRepository,
      HelpCenterHelper helpCenterHelper, AnalyticsRepository analyticsRepository) {
    return new HelpCenterVMFactory(coroutineDispatcher, applicationSession, configurationRepository, helpCenterRepository, catalogRepository, helpCenterHelper, analyticsRepository);
  }
}
