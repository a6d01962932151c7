/*
 * Fills the dependency fields of a DepartmentsFragment through Dagger's members injection. It
 * mirrors the dialog injector, but the base-class helpers are split differently. The
 * dagger-android fragment helper sets the Android injector. BaseFragmentKt sets the configuration
 * repository. OpBaseFragmentKt sets the session and the navigation controller. The fragment's own
 * view-model factory is set last. The five providers are fixed at construction and read once per
 * injectMembers call, and no other state is kept between calls.
 */
package com.telvovel.mobileapp.catalog.departments.fragment;

import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DepartmentsFragment_MembersInjector implements MembersInjector<DepartmentsFragment> {
  /**
   * Holding providers defers every lookup to injection time, so building this injector does not
   * create any of the five dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<DepartmentsViewModelFactory> factoryProvider;

  public DepartmentsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<DepartmentsViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same parameter order as the constructor, which differs from the dialog injector's order: here
   * the configuration repository comes second, before the session and navigation providers.
   */
  public static MembersInjector<DepartmentsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<DepartmentsViewModelFactory> factoryProvider) {
    return new DepartmentsFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider);
  }

  /**
   * Order runs from the outermost library base through the two shared fragment bases to the
   * fragment's own field. Each get() happens here, so a provider failure surfaces during this call
   * with only the earlier fields already set.
   */
  @Override
  public void injectMembers(DepartmentsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, so factory on DepartmentsFragment must be reachable from this class; the
   * static form lets the field be set without an injector instance.
   */
  public static void injectFactory(DepartmentsFragment instance,
      DepartmentsViewModelFactory factory) {
    instance.factory = factory;
  }
}
