/*
 * Supplies an RmaStatusFragment with its dependencies. The constructor or static create stores six
 * providers, and each injectMembers call pulls one value from every provider and writes it into
 * the fragment. The first four values pass through the injectors of the fragment's base classes.
 * The last two pass through this class's injectFactory and injectPicturesManager, which assign the
 * fragment fields directly. The set and order of dependencies match the select-return-reason
 * fragment's injector, so both fragments receive the same kinds of collaborators, including an
 * RmaViewModelFactory.
 */
package com.telvovel.mobileapp.rma.fragment;

import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmaStatusFragment_MembersInjector implements MembersInjector<RmaStatusFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  /**
   * Provides the RmaViewModelFactory that the fragment keeps in its factory field.
   */
  private final Provider<RmaViewModelFactory> factoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  public RmaStatusFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  public static MembersInjector<RmaStatusFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new RmaStatusFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, picturesManagerProvider);
  }

  /**
   * Inherited fields, set through the base classes' injectors, are filled before the fragment's
   * own factory and picturesManager. Nothing here checks for a null provider result.
   */
  @Override
  public void injectMembers(RmaStatusFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Static so other code can set only the view-model factory; because it assigns the field,
   * factory cannot be private in RmaStatusFragment.
   */
  public static void injectFactory(RmaStatusFragment instance, RmaViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Assigns picturesManager the same way; calling it again replaces the earlier value.
   */
  public static void injectPicturesManager(RmaStatusFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
