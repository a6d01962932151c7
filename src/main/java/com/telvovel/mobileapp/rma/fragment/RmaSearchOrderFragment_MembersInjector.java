/*
 * Fills the injected fields of an RmaSearchOrderFragment. create stores five providers, and
 * injectMembers takes one value from each. The first four go through the static setters of the
 * DaggerFragment, BaseFragmentKt and OpBaseFragmentKt injectors into inherited fields. The
 * RmaViewModelFactory goes last, through injectVmFactory, into the fragment's own vmFactory field.
 * Providers are only called inside injectMembers, and the injector holds nothing else, so it can
 * be reused across fragment instances.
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
public final class RmaSearchOrderFragment_MembersInjector implements MembersInjector<RmaSearchOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<RmaViewModelFactory> vmFactoryProvider;

  /**
   * Saves the providers without calling them. Any failure to produce a value shows up later in
   * injectMembers, not here.
   */
  public RmaSearchOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory method that passes the providers through unchanged and in the same order.
   */
  public static MembersInjector<RmaSearchOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> vmFactoryProvider) {
    return new RmaSearchOrderFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, vmFactoryProvider);
  }

  /**
   * Each get runs once per call, from the DaggerFragment field down to the subclass field. An
   * exception from any provider stops the sequence and leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(RmaSearchOrderFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // Set after all inherited fields, so vmFactory is the last field this injector touches.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * A direct assignment, which needs vmFactory to be visible within this package. A caller can use
   * it alone to place a factory on a fragment.
   */
  public static void injectVmFactory(RmaSearchOrderFragment instance, RmaViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
