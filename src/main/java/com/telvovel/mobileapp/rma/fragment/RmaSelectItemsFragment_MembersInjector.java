/*
 * Fills the injected fields of an RmaSelectItemsFragment from six providers kept since
 * construction. injectMembers takes one value from each provider. The first four go to fields
 * inherited from DaggerFragment, BaseFragmentKt and OpBaseFragmentKt, through those classes'
 * static setters. The last two go to the fragment's own fields through injectFactory and then
 * injectPicturesManager. Providers are only consulted inside injectMembers, and the injector holds
 * no other state.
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

@SuppressWarnings("unused")
public final class RmaSelectItemsFragment_MembersInjector implements MembersInjector<RmaSelectItemsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<RmaViewModelFactory> factoryProvider;

  /**
   * Unlike the other RMA fragment injectors, this one carries a PicturesManager, and its value is
   * stored on a field of this fragment itself.
   */
  private final Provider<PicturesManager> picturesManagerProvider;

  /**
   * Stores all six providers unchecked. A null one fails with a NullPointerException only once
   * injectMembers reaches it.
   */
  public RmaSelectItemsFragment_MembersInjector(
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

  /**
   * Passes the six providers to the constructor in the same order and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<RmaSelectItemsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new RmaSelectItemsFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, picturesManagerProvider);
  }

  /**
   * Fills inherited fields first, then the two subclass fields. Each provider's get is called
   * once. If one throws, the steps after it never run; for example, a failing factory provider
   * leaves picturesManager unset as well.
   */
  @Override
  public void injectMembers(RmaSelectItemsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // The factory is set before picturesManager, and both are set only after all four inherited
    // fields.
    injectFactory(instance, factoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Writes factory directly, so that field must be visible from this package. The method can also
   * be called alone to set just the factory.
   */
  public static void injectFactory(RmaSelectItemsFragment instance, RmaViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Same pattern for picturesManager: a direct field write, callable without the rest of the
   * injector.
   */
  public static void injectPicturesManager(RmaSelectItemsFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
