/*
 * Fills the dependency fields of a DepartmentsDialog through Dagger's members injection. The
 * constructor stores five providers, and each injectMembers call asks every provider for one value
 * and passes it to a setter. The dagger-android dialog fragment helper sets the Android injector.
 * The OpBaseDialogKt helper sets the session, the navigation controller and the configuration
 * repository. The dialog's own view-model factory field is set last. The injector keeps no other
 * state, so one instance can fill any number of dialogs.
 */
package com.telvovel.mobileapp.catalog.departments.dialog;

import com.telvovel.mobileapp.catalog.departments.viewmodel.DepartmentsViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DepartmentsDialog_MembersInjector implements MembersInjector<DepartmentsDialog> {
  /**
   * Providers are kept instead of values, so values are fetched when a dialog is injected, not
   * when this injector is built; whether repeated calls yield the same object depends on how each
   * binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<DepartmentsViewModelFactory> factoryProvider;

  public DepartmentsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DepartmentsViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them to it,
   * returning the result typed as the MembersInjector interface.
   */
  public static MembersInjector<DepartmentsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DepartmentsViewModelFactory> factoryProvider) {
    return new DepartmentsDialog_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DepartmentsDialog instance) {
    // Fields are set from the most general parent type down to this dialog: the Android injector,
    // then the three fields of the shared dialog base, then the factory. Each provider is queried
    // exactly once per call.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be visible from this class and cannot be private.
   * Being static, it lets other code set just this field without building an injector, and a
   * second call simply overwrites the first value.
   */
  public static void injectFactory(DepartmentsDialog instance,
      DepartmentsViewModelFactory factory) {
    instance.factory = factory;
  }
}
