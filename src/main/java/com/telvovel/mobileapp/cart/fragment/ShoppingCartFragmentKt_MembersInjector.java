/*
 * Fills the dependency fields of a ShoppingCartFragmentKt from eight Dagger providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value and writes it into the fragment. It first goes through the base-class injectors for the
 * android injector, configuration repository, session and navigation, then through the four static
 * setters here for the fragment's own fields. Each static setter writes one field and can also be
 * called on its own.
 */
package com.telvovel.mobileapp.cart.fragment;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragmentKt_MembersInjector implements MembersInjector<ShoppingCartFragmentKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<ShoppingCartViewModelKtFactory> factoryProvider;

  private final Provider<PicturesManager> pictureManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Has the same type as navigationProvider but fills a different field: navigation lives on the
   * base class, legacyNavigation on this fragment.
   */
  private final Provider<NavigationController> legacyNavigationProvider;

  public ShoppingCartFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<ShoppingCartViewModelKtFactory> factoryProvider,
      Provider<PicturesManager> pictureManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NavigationController> legacyNavigationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.pictureManagerProvider = pictureManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.legacyNavigationProvider = legacyNavigationProvider;
  }

  /**
   * Returns the same injector the constructor builds. Callers must keep the argument order,
   * because two parameters share the NavigationController type and swapping them would still
   * compile.
   */
  public static MembersInjector<ShoppingCartFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<ShoppingCartViewModelKtFactory> factoryProvider,
      Provider<PicturesManager> pictureManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NavigationController> legacyNavigationProvider) {  return new ShoppingCartFragmentKt_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, pictureManagerProvider, analyticsRepositoryProvider, legacyNavigationProvider);
  }

  /**
   * Base-class members are set first, starting with the android injector, then this class's own
   * fields. Each provider's get is called once per injection, so whether the fragment receives a
   * shared or a fresh object depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(ShoppingCartFragmentKt instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPictureManager(instance, pictureManagerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectLegacyNavigation(instance, legacyNavigationProvider.get());
  }

  /**
   * Writes the factory straight into the fragment's field with no null check, so a null from the
   * provider is stored as it is.
   */
  public static void injectFactory(ShoppingCartFragmentKt instance,
      ShoppingCartViewModelKtFactory factory) {
    instance.factory = factory;
  }

  public static void injectPictureManager(ShoppingCartFragmentKt instance,
      PicturesManager pictureManager) {
    instance.pictureManager = pictureManager;
  }

  public static void injectAnalyticsRepository(ShoppingCartFragmentKt instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  /**
   * Fills only legacyNavigation; the base-class navigation field comes from
   * OpBaseFragmentKt_MembersInjector.
   */
  public static void injectLegacyNavigation(ShoppingCartFragmentKt instance,
      NavigationController legacyNavigation) {
    instance.legacyNavigation = legacyNavigation;
  }
}
