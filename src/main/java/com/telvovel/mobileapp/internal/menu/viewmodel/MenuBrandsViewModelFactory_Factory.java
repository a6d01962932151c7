/*
 * Builds MenuBrandsViewModelFactory objects. get creates one with the no-argument constructor,
 * then fills in its coroutine dispatcher, configuration repository, catalog repository and
 * BrandsDao by calling the static setters of MenuBrandsViewModelFactory_MembersInjector. Each get
 * call builds a new object and asks each of the four providers once, in the fixed order
 * dispatcher, config, catalog repository, DAO. create is a static shortcut for the constructor.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuBrandsViewModelFactory_Factory implements Factory<MenuBrandsViewModelFactory> {
  /**
   * The providers are kept as given and read only inside get, so values are fetched each time an
   * object is built rather than once at construction.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  public MenuBrandsViewModelFactory_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.brandsDaoProvider = brandsDaoProvider;
  }

  @Override
  public MenuBrandsViewModelFactory get() {
    // The constructor leaves all four dependencies unset. The setter calls below are what give the
    // returned object its dispatcher, repositories and DAO.
    MenuBrandsViewModelFactory instance = newInstance();
    MenuBrandsViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    MenuBrandsViewModelFactory_MembersInjector.injectConfig(instance, configProvider.get());
    MenuBrandsViewModelFactory_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    MenuBrandsViewModelFactory_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    return instance;
  }

  public static MenuBrandsViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BrandsDao> brandsDaoProvider) {
    return new MenuBrandsViewModelFactory_Factory(coroutineDispatcherProvider, configProvider, catalogRepositoryProvider, brandsDaoProvider);
  }

  /**
   * Returns an object whose four dependency fields stay unset until the injector setters write
   * them.
   */
  public static MenuBrandsViewModelFactory newInstance() {
    return new MenuBrandsViewModelFactory();
  }
}
