/*
 * Fills the injected fields of an existing CategoriesFragment instance, which this class never
 * constructs. injectMembers resolves six Providers and assigns the results. It sets the fields
 * handled by the DaggerFragment, BaseFragmentKt and OpBaseFragmentKt injector helpers first, then
 * the fragment's own CategoriesViewModelFactory and PicturesManager through the two static helpers
 * below. The Providers are read only inside injectMembers, so each injection gets the values they
 * supply at that moment.
 */
package com.telvovel.mobileapp.catalog.categories.fragment;

import com.telvovel.mobileapp.catalog.categories.viewmodel.CategoriesViewModelFactory;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<CategoriesViewModelFactory> factoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  public CategoriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<CategoriesViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  // Static entry point equivalent to the constructor, typed as MembersInjector so callers depend
  // only on the interface.
  public static MembersInjector<CategoriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<CategoriesViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new CategoriesFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, picturesManagerProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The first four assignments go through other injectors' static helpers, so the fields they
    // set belong to those types rather than to CategoriesFragment; only the last two use helpers
    // from this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // The fragment receives a view-model factory object, whose own dependencies come from wherever
    // factoryProvider obtains it, not from this class.
    injectFactory(instance, factoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
  }

  // Direct assignment needs CategoriesFragment.factory to be visible from this package; being
  // public and static, the helper can also set the field without any Provider.
  public static void injectFactory(CategoriesFragment instance,
      CategoriesViewModelFactory factory) {
    instance.factory = factory;
  }

  // Same pattern as injectFactory, for the picturesManager field, which is assigned last in
  // injectMembers.
  public static void injectPicturesManager(CategoriesFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
