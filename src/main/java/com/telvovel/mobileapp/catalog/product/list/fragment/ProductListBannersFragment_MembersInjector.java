/*
 * Fills the fields of ProductListBannersFragment from five Dagger Providers. injectMembers fetches
 * each value with get() on every call and assigns it in class order: the android injector for
 * DaggerFragment, the configuration repository for BaseFragmentKt, then the session and navigation
 * controller for OpBaseFragmentKt. Last comes the picturesManager field, the only field declared
 * on the fragment itself. That field is written directly, so it has to stay visible from this
 * package.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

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

public final class ProductListBannersFragment_MembersInjector implements MembersInjector<ProductListBannersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ProductListBannersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  /**
   * Static factory that passes the five providers to the constructor in the same order.
   */
  public static MembersInjector<ProductListBannersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new ProductListBannersFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, picturesManagerProvider);}

  @Override
  public void injectMembers(ProductListBannersFragment instance) {
    // Base-class fields are set first, so when picturesManager is assigned every inherited
    // dependency is already in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Direct field write with no null check, usable on its own to set the field without the other
   * providers.
   */
  public static void injectPicturesManager(ProductListBannersFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
