/*
 * Fills the injectable fields of a DealsSectionFragment. Its construction and injection order
 * match the AllDealsFragment injector. It stores one Provider per dependency, and on injectMembers
 * it pulls one value from each. It runs the DaggerFragment, BaseFragmentKt and OpBaseFragmentKt
 * injectors first, then sets this fragment's picturesManager and factory. The difference is the
 * factory type, DealsSectionViewModelFactoryJ rather than AllDealsViewModelFactoryKt.
 */
package com.telvovel.mobileapp.catalog.deals.fragment;

import com.telvovel.mobileapp.catalog.deals.viewmodel.DealsSectionViewModelFactoryJ;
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

public final class DealsSectionFragment_MembersInjector implements MembersInjector<DealsSectionFragment> {
  /**
   * Feeds the DaggerFragment base, which uses it to inject child objects of this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  /**
   * A separate ViewModel factory type from the one used by the all-deals screen and the filter
   * dialog.
   */
  private final Provider<DealsSectionViewModelFactoryJ> factoryProvider;

  public DealsSectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<DealsSectionViewModelFactoryJ> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as MembersInjector.
   */
  public static MembersInjector<DealsSectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<DealsSectionViewModelFactoryJ> factoryProvider) {
    return new DealsSectionFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, picturesManagerProvider, factoryProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, one Provider.get() per field per call,
   * and the values are stored without null checks here.
   */
  @Override
  public void injectMembers(DealsSectionFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, so picturesManager must stay visible to this package or this line stops
   * compiling.
   */
  public static void injectPicturesManager(DealsSectionFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  /**
   * Public and static so a caller can set only the factory; like the line above, it needs package
   * visibility of the field.
   */
  public static void injectFactory(DealsSectionFragment instance,
      DealsSectionViewModelFactoryJ factory) {
    instance.factory = factory;
  }
}
