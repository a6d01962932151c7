/*
 * Fills the injectable fields of a HomeFragmentKt from seven Dagger providers. The providers are
 * stored once, through create or the constructor. Each injectMembers call then pulls one value
 * from every provider and writes it into the fragment. It first goes through the static helpers of
 * DaggerFragment_MembersInjector, BaseFragmentKt_MembersInjector and
 * OpBaseFragmentKt_MembersInjector, then through this class's own three static setters. No state
 * is kept per fragment, so one injector instance can serve any number of fragments.
 */
package com.telvovel.mobileapp.home.fragment;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactoryKt;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentKt_MembersInjector implements MembersInjector<HomeFragmentKt> {
  /**
   * Providers are held rather than values, so each injectMembers call does a fresh get(). Whether
   * that yields a new or a shared object depends on how the binding is scoped, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<HomeViewModelFactoryKt> factoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<ProductsController> productsControllerProvider;

  public HomeFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HomeViewModelFactoryKt> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ProductsController> productsControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.productsControllerProvider = productsControllerProvider;
  }

  /**
   * Plain factory that forwards the seven providers unchanged and performs no null checks. A null
   * provider is accepted here and only fails with a NullPointerException when injectMembers calls
   * get() on it.
   */
  public static MembersInjector<HomeFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HomeViewModelFactoryKt> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ProductsController> productsControllerProvider) {
    return new HomeFragmentKt_MembersInjector(
        androidInjectorProvider,
        configurationRepositoryProvider,
        applicationSessionProvider,
        navigationProvider,
        factoryProvider,
        picturesManagerProvider,
        productsControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentKt instance) {
    // The inherited fields are set before HomeFragmentKt's own, so the android injector,
    // configuration repository, session and navigation are in place before factory,
    // picturesManager and productsController. If any get() throws, injection stops partway and the
    // later fields stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(
        instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectProductsController(instance, productsControllerProvider.get());
  }

  /**
   * These setters assign the fields directly, so factory, picturesManager and productsController
   * must stay non-private in HomeFragmentKt. They can also be called alone, for example to hand a
   * test fragment a stub factory without running the other providers.
   */
  public static void injectFactory(HomeFragmentKt instance, HomeViewModelFactoryKt factory) {
    instance.factory = factory;
  }

  public static void injectPicturesManager(HomeFragmentKt instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  public static void injectProductsController(HomeFragmentKt instance,
      ProductsController productsController) {
    instance.productsController = productsController;
  }
}
