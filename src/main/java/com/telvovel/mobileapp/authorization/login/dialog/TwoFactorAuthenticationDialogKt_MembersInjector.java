/*
 * Supplies a TwoFactorAuthenticationDialogKt with its dependencies. It keeps five providers, and
 * injectMembers takes one value from each and assigns them in order. First comes the Android
 * injector of the DaggerAppCompatDialogFragment base, then the session, navigation controller and
 * configuration repository through OpBaseDialogKt's injectors, and last the dialog's vmFactory,
 * here a LoginViewModelFactory. create builds the same injector as the constructor, and the static
 * injectVmFactory sets just the factory field.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import com.telvovel.mobileapp.authorization.login.viewmodel.LoginViewModelFactory;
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
public final class TwoFactorAuthenticationDialogKt_MembersInjector implements MembersInjector<TwoFactorAuthenticationDialogKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // The only provider specific to this dialog; the other four fill members declared in its base
  // classes.
  private final Provider<LoginViewModelFactory> vmFactoryProvider;

  // Stores the providers without calling them; values are fetched only when injectMembers runs.
  public TwoFactorAuthenticationDialogKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LoginViewModelFactory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<TwoFactorAuthenticationDialogKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LoginViewModelFactory> vmFactoryProvider) {
    return new TwoFactorAuthenticationDialogKt_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthenticationDialogKt instance) {
    // Base-class members are set before the dialog's own field; get is called once per member on
    // each injection, so repeated injections may receive new instances from an unscoped provider.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // Writes the field directly with no null check, so the field must stay accessible from this
  // package.
  public static void injectVmFactory(TwoFactorAuthenticationDialogKt instance,
      LoginViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
