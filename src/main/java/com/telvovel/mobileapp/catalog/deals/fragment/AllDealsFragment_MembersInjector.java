/*
 * Fills the injectable fields of an AllDealsFragment. One Provider per dependency is stored at
 * construction. Each injectMembers call takes one value from each Provider and writes it into the
 * fragment. It goes through the injectors for DaggerFragment, BaseFragmentKt and OpBaseFragmentKt
 * before setting the fragment's own picturesManager and factory. The factory type is
 * AllDealsViewModelFactoryKt, the same type the filter dialog receives.
 */
package com.telvovel.mobileapp.catalog.deals.fragment;

import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelFactoryKt;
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

public final class AllDealsFragment_MembersInjector implements MembersInjector<AllDealsFragment> {
  /**
   * Feeds the DaggerFragment base, which uses it to inject child objects of this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<AllDealsViewModelFactoryKt> factoryProvider;

  /**
   * Parameter order matters only positionally; every Provider has a distinct type, so a swap would
   * not compile.
   */
  public AllDealsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<AllDealsViewModelFactoryKt> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AllDealsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<AllDealsViewModelFactoryKt> factoryProvider) {
    return new AllDealsFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, picturesManagerProvider, factoryProvider);
  }

  /**
   * Base-class injectors run first and the fragment's own fields last. Each Provider.get() is
   * called once per injection, and the results are assigned without null checks.
   */
  @Override
  public void injectMembers(AllDealsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so picturesManager must be visible from this package; a private
   * field would break this line.
   */
  public static void injectPicturesManager(AllDealsFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  /**
   * Same direct assignment; public and static so other code can set only this field without a full
   * injection pass.
   */
  public static void injectFactory(AllDealsFragment instance, AllDealsViewModelFactoryKt factory) {
    instance.factory = factory;
  }
}
