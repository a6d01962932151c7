/*
 * Fills the injected fields of an RmaConfirmationFragment from five providers stored at
 * construction. injectMembers takes one value from each provider and passes the first four to the
 * static setters of the injectors for DaggerFragment, BaseFragmentKt and OpBaseFragmentKt. It
 * passes the last value to injectFactory, which writes the fragment's own factory field. Nothing
 * is looked up until injectMembers runs, and the injector keeps no state besides its providers.
 */
package com.telvovel.mobileapp.rma.fragment;

import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class RmaConfirmationFragment_MembersInjector implements MembersInjector<RmaConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<RmaViewModelFactory> factoryProvider;

  /**
   * Keeps the providers exactly as given and does not check them. A null provider only surfaces as
   * a NullPointerException inside injectMembers.
   */
  public RmaConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds the injector by passing the five providers to the constructor in the same order.
   */
  public static MembersInjector<RmaConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider) {
    return new RmaConfirmationFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider);
  }

  /**
   * Runs from base class to subclass. A provider that throws leaves every later field unset,
   * including factory.
   */
  @Override
  public void injectMembers(RmaConfirmationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // This is the only value stored on a field that RmaConfirmationFragment declares itself.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be reachable from this package. Being static, the
   * method can set the factory on its own, without any of the other providers.
   */
  public static void injectFactory(RmaConfirmationFragment instance, RmaViewModelFactory factory) {
    instance.factory = factory;
  }
}
