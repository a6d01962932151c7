/*
 * Fills the injectable fields of an OrdersListFragment from eight providers. injectMembers first
 * sets the Android injector through DaggerFragment_MembersInjector. It then sets the configuration
 * repository through BaseFragmentKt_MembersInjector, and the session and navigation through
 * OpBaseFragmentKt_MembersInjector. Last come the four fields that the static setters in this
 * class assign. Those setters write the fields directly, so the fields must stay visible to this
 * package and cannot be private.
 */
package com.telvovel.mobileapp.account.order.history.list.fragment;

import com.telvovel.mobileapp.account.order.history.list.viewmodel.OrdersListViewModelFactory;
import com.telvovel.mobileapp.common.view.CommonViewHelper;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersListFragment_MembersInjector implements MembersInjector<OrdersListFragment> {
  // Held as providers, so each injectMembers call asks them again. Whether the same object comes
  // back depends on how each one is bound.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<OrdersListViewModelFactory> vmFactoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<CommonViewHelper> commonViewHelperProvider;

  public OrdersListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<OrdersListViewModelFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<CommonViewHelper> commonViewHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.commonViewHelperProvider = commonViewHelperProvider;
  }

  // Static equivalent of the constructor that returns the injector through its MembersInjector
  // interface.
  public static MembersInjector<OrdersListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<OrdersListViewModelFactory> vmFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<CommonViewHelper> commonViewHelperProvider) {
    return new OrdersListFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, vmFactoryProvider, analyticsRepositoryProvider, picturesManagerProvider, commonViewHelperProvider);
  }

  // Each provider's get is called exactly once per call, in the order listed. A provider that
  // throws leaves the fragment with only the earlier fields set.
  @Override
  public void injectMembers(OrdersListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // The four fields handled by this class come after the inherited ones. Each static setter
    // below also works on its own, writing one field with no provider involved.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectCommonViewHelper(instance, commonViewHelperProvider.get());
  }

  // Assigns the fragment's vmFactory field directly. No null check is made, so a null argument
  // leaves the field null.
  public static void injectVmFactory(OrdersListFragment instance,
      OrdersListViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  // Like the other setters, this replaces any value the field already holds, so calling
  // injectMembers twice swaps in the results of a second round of provider calls.
  public static void injectAnalyticsRepository(OrdersListFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectPicturesManager(OrdersListFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  public static void injectCommonViewHelper(OrdersListFragment instance,
      CommonViewHelper commonViewHelper) {
    instance.commonViewHelper = commonViewHelper;
  }
}
