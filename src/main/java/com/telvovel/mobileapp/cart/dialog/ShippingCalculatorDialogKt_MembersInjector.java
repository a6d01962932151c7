/*
 * Injects ShippingCalculatorDialogKt's members with Dagger. It keeps one provider per dependency,
 * and injectMembers takes a value from each and writes it into the instance. The Android injector
 * goes in first. The session, navigation controller and configuration repository follow through
 * the base dialog's injector, and the view-model factory goes last through injectVmFactory. Each
 * provider's get runs on every injection, so whether instances are shared depends on how each
 * provider was bound.
 */
package com.telvovel.mobileapp.cart.dialog;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ShippingCalculatorDialogKt_MembersInjector implements MembersInjector<ShippingCalculatorDialogKt> {
  /**
   * The injector stores providers rather than values, so each injectMembers call fetches new
   * results.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider;

  public ShippingCalculatorDialogKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ShippingCalculatorDialogKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider) {
    return new ShippingCalculatorDialogKt_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ShippingCalculatorDialogKt instance) {
    // The order follows the class hierarchy: the Android dialog fragment's field first, then the
    // base dialog's fields, then this dialog's own field.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes the field directly, so vmFactory must stay visible to this package; it can be called
   * alone to set only that field.
   */
  public static void injectVmFactory(ShippingCalculatorDialogKt instance,
      ShoppingCartViewModelKtFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
