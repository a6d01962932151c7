/*
 * Fills the injectable fields of a ContactUsDialogFragmentKt from five providers that are stored
 * at construction and not invoked until injection. Each injectMembers call takes one value from
 * every provider and routes it on. The Android injector goes through the support dialog fragment
 * helper. The session, navigation controller and configuration repository go through the
 * OpBaseDialogKt helper. The forms view-model factory is written straight into the fragment's
 * factory field. None of these fields is assigned here until injectMembers runs, so it must run
 * before the fragment reads them.
 */
package com.telvovel.mobileapp.feedback.fragment;

import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactUsDialogFragmentKt_MembersInjector implements MembersInjector<ContactUsDialogFragmentKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<FormsViewModelFactory> factoryProvider;

  public ContactUsDialogFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and never on this
   * concrete class.
   */
  public static MembersInjector<ContactUsDialogFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsViewModelFactory> factoryProvider) {
    return new ContactUsDialogFragmentKt_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ContactUsDialogFragmentKt instance) {
    // Members that belong to the base dialog types are set first, each through that type's own
    // injector helper, before this class's own field is set.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    // The provider is asked again on each call, so whether repeated injections share one
    // FormsViewModelFactory depends on how that provider is scoped.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so other code can set this field without an injector instance. Because it
   * assigns the field directly, the field must stay visible to this package.
   */
  public static void injectFactory(ContactUsDialogFragmentKt instance, FormsViewModelFactory factory) {
    instance.factory = factory;
  }
}
