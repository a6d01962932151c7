/*
 * Fills the fields of NoProductsFragmentKt from eight Dagger Providers. injectMembers calls get()
 * on every provider each time it runs and assigns the results in class order: the android injector
 * at the DaggerFragment level, the subscriptions manager at the ProgressFragment level, then the
 * pictures manager, catalog repository and analytics repository at the OpProgressFragment level.
 * The last three values go into fields declared on the fragment itself. The static inject methods
 * write those fields directly, so the fields must stay non-private and visible from this package.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.NoProductsViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NoProductsFragmentKt_MembersInjector implements MembersInjector<NoProductsFragmentKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<ProductsController> productsControllerProvider;

  private final Provider<OpConfigurationRepository> configurationRepositoryProvider;

  private final Provider<NoProductsViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public NoProductsFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ProductsController> productsControllerProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider,
      Provider<NoProductsViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.productsControllerProvider = productsControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that passes the eight providers straight to the constructor in the same order.
   */
  public static MembersInjector<NoProductsFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<ProductsController> productsControllerProvider,
      Provider<OpConfigurationRepository> configurationRepositoryProvider,
      Provider<NoProductsViewModelFactory> viewModelFactoryProvider) {
    return new NoProductsFragmentKt_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, productsControllerProvider, configurationRepositoryProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(NoProductsFragmentKt instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectProductsController(instance, productsControllerProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectProductsController(NoProductsFragmentKt instance,
      ProductsController productsController) {
    instance.productsController = productsController;
  }

  /**
   * Same direct assignment, used by injectMembers for the configuration repository.
   */
  public static void injectConfigurationRepository(NoProductsFragmentKt instance,
      OpConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  /**
   * Stores the factory the fragment uses for its view model; this is the last value injectMembers
   * sets.
   */
  public static void injectViewModelFactory(NoProductsFragmentKt instance,
      NoProductsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
