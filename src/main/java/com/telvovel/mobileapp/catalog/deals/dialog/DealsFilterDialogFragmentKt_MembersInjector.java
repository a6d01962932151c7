/*
 * Fills the injectable fields of a DealsFilterDialogFragmentKt. The constructor or create() stores
 * one Provider per dependency, and injectMembers pulls one value from each and writes it into the
 * dialog. It goes through the injectors for DaggerAppCompatDialogFragment and OpBaseDialogKt
 * first, then sets this dialog's own factory. Until injectMembers runs, none of these fields are
 * set.
 */
package com.telvovel.mobileapp.catalog.deals.dialog;

import com.telvovel.mobileapp.catalog.deals.viewmodel.AllDealsViewModelFactoryKt;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DealsFilterDialogFragmentKt_MembersInjector implements MembersInjector<DealsFilterDialogFragmentKt> {
  /**
   * Providers are kept instead of values, so each Provider decides whether a call gets a fresh or
   * a shared instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AllDealsViewModelFactoryKt> factoryProvider;

  public DealsFilterDialogFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AllDealsViewModelFactoryKt> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it as the MembersInjector interface.
   */
  public static MembersInjector<DealsFilterDialogFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AllDealsViewModelFactoryKt> factoryProvider) {
    return new DealsFilterDialogFragmentKt_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, factoryProvider);
  }

  /**
   * Order runs from base types down: the Android injector first, then session, navigation
   * controller and configuration repository, then factory. Each Provider.get() runs once per call,
   * and results are stored with no null check here.
   */
  @Override
  public void injectMembers(DealsFilterDialogFragmentKt instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so factory must stay visible to this package; making it private
   * would stop this from compiling.
   */
  public static void injectFactory(DealsFilterDialogFragmentKt instance,
      AllDealsViewModelFactoryKt factory) {
    instance.factory = factory;
  }
}
