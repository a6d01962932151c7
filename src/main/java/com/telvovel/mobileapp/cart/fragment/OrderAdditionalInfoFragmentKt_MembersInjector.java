/*
 * Sets the dependencies of OrderAdditionalInfoFragmentKt from six providers. create and the
 * constructor only store the providers. injectMembers gets one value from each and writes it into
 * the fragment: first the inherited Android injector, configuration repository, session and
 * navigation through the superclass injectors, then the fragment's own vmFactory and analytics
 * fields. The two static inject methods set those own fields directly, and injectMembers uses them
 * for that step.
 */
package com.telvovel.mobileapp.cart.fragment;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderAdditionalInfoFragmentKt_MembersInjector implements MembersInjector<OrderAdditionalInfoFragmentKt> {
  /**
   * Providers are held instead of values, so each value is fetched when injectMembers runs rather
   * than when this injector is created.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider;

  private final Provider<AnalyticsRepository> analyticsProvider;

  public OrderAdditionalInfoFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OrderAdditionalInfoFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<ShoppingCartViewModelKtFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsProvider) {
    return new OrderAdditionalInfoFragmentKt_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, vmFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OrderAdditionalInfoFragmentKt instance) {
    // Every call to injectMembers asks each provider again; whether that yields a fresh or a
    // shared object depends on the provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // The fragment's own fields are set only after all inherited ones, and both writes are plain
    // assignments with no null check, so a null from a provider is stored as is.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must be visible from this package rather than
   * private.
   */
  public static void injectVmFactory(OrderAdditionalInfoFragmentKt instance,
      ShoppingCartViewModelKtFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalytics(OrderAdditionalInfoFragmentKt instance,
      AnalyticsRepository analytics) {
    instance.analytics = analytics;
  }
}
