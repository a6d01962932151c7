/*
 * Fills the injected fields of an RmaSelectReturnMethodFragment from six providers kept since
 * construction. injectMembers takes one value from each provider, sends four of them to inherited
 * fields through the DaggerFragment, BaseFragmentKt and OpBaseFragmentKt setters, and then writes
 * two fields the fragment declares itself. Two of the providers have the same type,
 * Provider<NavigationController>: navigationProvider feeds the inherited navigation field, and
 * navigationControllerProvider feeds the fragment's own navigationController field. Nothing is
 * resolved before injectMembers runs.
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
public final class RmaSelectReturnMethodFragment_MembersInjector implements MembersInjector<RmaSelectReturnMethodFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  /**
   * Supplies the RmaViewModelFactory that injectFactory stores on the fragment's own factory
   * field.
   */
  private final Provider<RmaViewModelFactory> factoryProvider;

  /**
   * Has the same type as navigationProvider but feeds a different field. Whether the two ever hand
   * back the same NavigationController depends on how that type is bound, not on this class.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Arguments are matched by position. Because navigationProvider and navigationControllerProvider
   * share a type, swapping them at a call site would still compile and would wire each value to
   * the other field.
   */
  public RmaSelectReturnMethodFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Forwards the six providers in the same order. The two NavigationController providers must keep
   * their positions here too.
   */
  public static MembersInjector<RmaSelectReturnMethodFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new RmaSelectReturnMethodFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, navigationControllerProvider);
  }

  /**
   * Runs from base class to subclass, and each get is called once. An exception from a provider
   * leaves every later field unset, for example navigationController if the factory provider
   * fails.
   */
  @Override
  public void injectMembers(RmaSelectReturnMethodFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    // The first of the two NavigationController lookups; the second comes two steps later from its
    // own provider.
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
    // This is a separate get call from the navigation step above, so the two fields can hold
    // different NavigationController objects.
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Assigns factory directly, which needs the field to be visible from this package.
   */
  public static void injectFactory(RmaSelectReturnMethodFragment instance,
      RmaViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Sets only the fragment's own navigationController field; the inherited navigation field is set
   * elsewhere, by OpBaseFragmentKt_MembersInjector.injectNavigation.
   */
  public static void injectNavigationController(RmaSelectReturnMethodFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
