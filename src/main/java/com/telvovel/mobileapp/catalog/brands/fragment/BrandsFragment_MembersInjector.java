/*
 * Fills the injectable fields of a BrandsFragment from six providers. injectMembers asks each
 * provider for a value at injection time. It sets the Android injector first, then the
 * configuration repository, session and navigation fields through the base fragment injectors, and
 * last the two fields declared on BrandsFragment itself. The two static inject methods write those
 * fields directly and are public, so code other than injectMembers can set a single field.
 */
package com.telvovel.mobileapp.catalog.brands.fragment;

import com.telvovel.mobileapp.catalog.brands.viewmodel.BrandsViewModelFactory;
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

public final class BrandsFragment_MembersInjector implements MembersInjector<BrandsFragment> {
  /**
   * Providers are held rather than values, so every injectMembers call runs a fresh get(); whether
   * that returns a new object depends on the provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<BrandsViewModelFactory> factoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  /**
   * Each provider is stored unchanged; nothing is resolved until injectMembers runs.
   */
  public BrandsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<BrandsViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; because all six are positional,
   * swapping two of the same type would go unnoticed.
   */
  public static MembersInjector<BrandsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<BrandsViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new BrandsFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, picturesManagerProvider);
  }

  @Override
  public void injectMembers(BrandsFragment instance) {
    // The get() calls run in this order, so a provider that throws stops injection and leaves the
    // fields after it unset while earlier ones stay filled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // These write fields of BrandsFragment directly, which needs the fields to be visible from
    // this package.
    BrandsFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BrandsFragment_MembersInjector.injectPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Sets only the factory field, with no null check, so a null factory is stored as given.
   */
  public static void injectFactory(BrandsFragment instance, BrandsViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Like injectFactory, it assigns a single field and leaves the other fields untouched.
   */
  public static void injectPicturesManager(BrandsFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
