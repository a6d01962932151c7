/*
 * Dagger MembersInjector that fills the @Inject fields of a HomeActivityKt, including the fields
 * set through other classes' injectors. Sixteen Providers are captured by the constructor, or by
 * the static create method, which only forwards to it. Nothing is resolved until injectMembers
 * runs. injectMembers calls get() on each provider once per injected instance and hands the result
 * to the static inject method of the class that owns the field: DaggerAppCompatActivity,
 * BaseActivity, BaseActivityKt, OpBaseActivityKt, and finally this class's injectFactory for
 * HomeActivityKt's own factory field.
 */
package com.telvovel.mobileapp.home.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory;
import com.telvovel.mobileapp.home.viewmodel.HomeActivityViewModelFactoryKt;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.viewmodel.CustomerMainMenuViewModelFactory;
import com.telvovel.mobileapp.internal.viewmodel.CustomerSubscriptionViewModelFactory;
import com.telvovel.opcart.android.base.activity.BaseActivityKt_MembersInjector;
import com.telvovel.opcart.android.base.activity.BaseActivity_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeActivityKt_MembersInjector implements MembersInjector<HomeActivityKt> {
  /**
   * Each field holds a Provider rather than a value, so a new get() happens on every injectMembers
   * call; whether that yields a shared or a fresh object depends on the provider, not on this
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CustomerSubscriptionViewModelFactory> subscriptionViewModelFactoryProvider;

  private final Provider<CustomerMainMenuViewModelFactory> customerMainMenuViewModelFactoryProvider;

  private final Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  /**
   * Feeds HomeActivityKt's own factory field; every other provider here feeds a field that is set
   * through another class's injector.
   */
  private final Provider<HomeActivityViewModelFactoryKt> factoryProvider;

  /**
   * Parameters are positional and follow the field order. All sixteen provider types differ, so
   * passing two of them in the wrong order fails to compile rather than injecting the wrong
   * object.
   */
  public HomeActivityKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationSession> mApplicationSessionProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CustomerSubscriptionViewModelFactory> subscriptionViewModelFactoryProvider,
      Provider<CustomerMainMenuViewModelFactory> customerMainMenuViewModelFactoryProvider,
      Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<HomeActivityViewModelFactoryKt> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mApplicationSessionProvider = mApplicationSessionProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.subscriptionViewModelFactoryProvider = subscriptionViewModelFactoryProvider;
    this.customerMainMenuViewModelFactoryProvider = customerMainMenuViewModelFactoryProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.brandsDaoProvider = brandsDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Passes all sixteen providers to the constructor unchanged and in the same order; it caches
   * nothing, so each call builds a separate injector.
   */
  public static MembersInjector<HomeActivityKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationSession> mApplicationSessionProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CustomerSubscriptionViewModelFactory> subscriptionViewModelFactoryProvider,
      Provider<CustomerMainMenuViewModelFactory> customerMainMenuViewModelFactoryProvider,
      Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<HomeActivityViewModelFactoryKt> factoryProvider) {
    return new HomeActivityKt_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, configurationRepositoryProvider, coroutineDispatcherProvider, subscriptionViewModelFactoryProvider, customerMainMenuViewModelFactoryProvider, footerViewDelegateFactoryProvider, navigationControllerProvider, analyticsRepositoryProvider, facebookManagerProvider, applicationSessionProvider, picturesManagerProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, factoryProvider);
  }

  @Override
  public void injectMembers(HomeActivityKt instance) {
    // The androidInjector from DaggerAppCompatActivity is set first, before any session,
    // repository or factory field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // mApplicationSessionProvider supplies an ApplicationSession to BaseActivity. It is distinct
    // from applicationSessionProvider below, which supplies an TelvovelSession.
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    // BaseActivityKt receives only the configuration repository; every call after this one, down
    // to the DAOs, targets an OpBaseActivityKt field.
    BaseActivityKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    // The calls run in sequence, so a provider that throws ends injectMembers at that point and
    // leaves every later field in this list unset, including the factory field.
    OpBaseActivityKt_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    OpBaseActivityKt_MembersInjector.injectSubscriptionViewModelFactory(instance, subscriptionViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCustomerMainMenuViewModelFactory(instance, customerMainMenuViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseActivityKt_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
    // This is the TelvovelSession provider, not the ApplicationSession one used for
    // BaseActivity. The names differ only by the "m" prefix, so keep the two apart when editing.
    OpBaseActivityKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseActivityKt_MembersInjector.injectPicturesManager(instance, picturesManagerProvider.get());
    // The brand, category and department DAOs are each stored as a separate field; injectMembers
    // only assigns them and runs no query.
    OpBaseActivityKt_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    // HomeActivityKt's own factory field is set last, after all fields set through the other
    // classes' injectors, using the static helper below instead of an OpBaseActivityKt method.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null factory is stored as is. Because this
   * class writes HomeActivityKt.factory directly, that field cannot be private; making it private
   * stops this class from compiling. Being public and static, the method can also set the field on
   * an instance without running the rest of injectMembers.
   */
  public static void injectFactory(HomeActivityKt instance, HomeActivityViewModelFactoryKt factory) {
    instance.factory = factory;
  }
}
