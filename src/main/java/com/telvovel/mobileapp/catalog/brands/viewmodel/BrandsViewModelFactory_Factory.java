/*
 * Builds a BrandsViewModelFactory for dependency injection. get creates the object through its
 * no-argument constructor, then fills its coroutine dispatcher, configuration repository, catalog
 * repository and brands DAO by direct field assignment through the static helpers of
 * BrandsViewModelFactory_MembersInjector. The four Providers are only stored at construction and
 * are read on each get call. So every call yields a new factory object whose dependencies are
 * resolved at that moment.
 */
package com.telvovel.mobileapp.catalog.brands.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrandsViewModelFactory_Factory implements Factory<BrandsViewModelFactory> {
  // The Providers are kept unresolved so that building this factory does not force creation of the
  // dispatcher, repositories or DAO before get runs.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  public BrandsViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.brandsDaoProvider = brandsDaoProvider;
  }

  @Override
  public BrandsViewModelFactory get() {
    // The object exists before any field is set, so code in its constructor cannot yet read the
    // four fields that the following calls assign.
    BrandsViewModelFactory instance = newInstance();
    // The assignments run in this fixed order; each provider's get is called here and not cached,
    // so a second get call may receive different values.
    BrandsViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    BrandsViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    BrandsViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BrandsViewModelFactory_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    return instance;
  }

  public static BrandsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    return new BrandsViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, brandsDaoProvider);
  }

  // The returned object has not received the four dependencies from this class, so a caller other
  // than get must run the inject helpers itself.
  public static BrandsViewModelFactory newInstance() {
    return new BrandsViewModelFactory();
  }
}
