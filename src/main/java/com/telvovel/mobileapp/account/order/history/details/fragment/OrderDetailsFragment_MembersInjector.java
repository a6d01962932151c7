/*
 * Fills the dependency fields of an OrderDetailsFragment from eight providers. injectMembers works
 * down the class chain: the Android injector first, then the configuration repository set by one
 * base-fragment injector, the session and navigation controller set by another, and last the four
 * fields the fragment declares itself. Each of those last four is assigned directly by a static
 * method here, so the fields cannot be private. Every injectMembers call asks each provider for a
 * value again, so injecting twice can replace fields already set.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment;

import com.telvovel.mobileapp.account.order.history.details.viewmodel.OrderDetailsViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.orderstatus.CheckOrderStatusHelper;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  /**
   * Holds the NavigationController handed to OpBaseFragmentKt_MembersInjector.injectNavigation.
   */
  private final Provider<NavigationController> navigationProvider;

  private final Provider<OrderDetailsViewModelFactory> vmFactoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider;

  /**
   * Stores the eight providers only; none is asked for a value until injectMembers.
   */
  public OrderDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<OrderDetailsViewModelFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.checkOrderStatusHelperProvider = checkOrderStatusHelperProvider;
  }

  /**
   * Static factory that takes the same eight providers in constructor order and returns them
   * wrapped as a MembersInjector.
   */
  public static MembersInjector<OrderDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider, Provider<NavigationController> navigationProvider,
      Provider<OrderDetailsViewModelFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider, Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider) {
    return new OrderDetailsFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider,
        applicationSessionProvider, navigationProvider, vmFactoryProvider, analyticsRepositoryProvider,
        picturesManagerProvider, checkOrderStatusHelperProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Order runs from the dagger.android base class down to this fragment: the Android injector,
    // then the fields handled by the BaseFragmentKt and OpBaseFragmentKt injectors.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // From here on the fields belong to OrderDetailsFragment, so this class's own static methods
    // set them.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectCheckOrderStatusHelper(instance, checkOrderStatusHelperProvider.get());
  }

  /**
   * Direct field write; the argument is not checked, so a null factory is stored as given.
   */
  public static void injectVmFactory(OrderDetailsFragment instance,
      OrderDetailsViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Static like its siblings, so one field can be set without building all eight providers.
   */
  public static void injectAnalyticsRepository(OrderDetailsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  /**
   * Sets the same kind of field as the dialog's injector does, but on OrderDetailsFragment; the
   * two classes share no code.
   */
  public static void injectPicturesManager(OrderDetailsFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  /**
   * Assigns the helper to the fragment's checkOrderStatusHelper field, which must be at least
   * package-visible for this write to compile.
   */
  public static void injectCheckOrderStatusHelper(OrderDetailsFragment instance,
      CheckOrderStatusHelper checkOrderStatusHelper) {
    instance.checkOrderStatusHelper = checkOrderStatusHelper;
  }
}
