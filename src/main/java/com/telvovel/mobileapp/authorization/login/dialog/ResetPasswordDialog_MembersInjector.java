/*
 * Supplies a ResetPasswordDialog with its dependencies. Five providers are held from construction.
 * injectMembers takes one value from each and assigns them in a fixed order: first the Android
 * injector used by the DaggerAppCompatDialogFragment base, then the session, navigation controller
 * and configuration repository of the OpBaseDialogKt base, and last the dialog's own view-model
 * factory. create is a static alternative to the constructor, and injectVmFactory can set the
 * factory field on its own without the providers.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import com.telvovel.mobileapp.authorization.login.viewmodel.ResetPasswordViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResetPasswordDialog_MembersInjector implements MembersInjector<ResetPasswordDialog> {
  // Each provider matches one injected member, and the order of these fields follows the order
  // used in injectMembers.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ResetPasswordViewModelFactory> vmFactoryProvider;

  // Only stores the providers; none is queried until injectMembers, so each injection gets
  // whatever value its provider returns at that moment.
  public ResetPasswordDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResetPasswordViewModelFactory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ResetPasswordDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResetPasswordViewModelFactory> vmFactoryProvider) {
    return new ResetPasswordDialog_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordDialog instance) {
    // Base-class members are injected before the subclass field, using the injectors of the two
    // base classes for the members they declare.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // Assigns the field directly, so vmFactory must stay visible to this package; a null factory is
  // stored without any check.
  public static void injectVmFactory(ResetPasswordDialog instance,
      ResetPasswordViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
