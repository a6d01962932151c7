/*
 * Fills every injectable field of an InfoPageActivity from sixteen providers held by one injector
 * object. Callers build the injector with create or the constructor, then call injectMembers on
 * each activity instance. Each provider is asked for its value only at that moment, so whether two
 * activities share an object depends on how that provider is scoped. Values go in from the top of
 * the class hierarchy down: first the DaggerAppCompatActivity, BaseActivity, BaseActivityKt and
 * OpBaseActivityKt fields through their own static injectors, and last the activity's own
 * view-model factory through injectFactory.
 */
package com.telvovel.mobileapp.infopage.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory;
import com.telvovel.mobileapp.infopage.viewmodel.InfoPageActivityViewModelFactory;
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

/**
 * Keeps providers rather than resolved values, so one injector can fill any number of
 * InfoPageActivity instances, each with values fetched at its own injection time.
 */
public final class InfoPageActivity_MembersInjector implements MembersInjector<InfoPageActivity> {
  /**
   * Its value is handed to the DaggerAppCompatActivity level, the first step of injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed ApplicationSession and set through the BaseActivity injector; applicationSessionProvider
   * below is a separate TelvovelSession dependency despite the similar name.
   */
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Its value goes to the OpBaseActivityKt field set by injectSubscriptionViewModelFactory; the
   * provider is named after that field, not after its CustomerSubscriptionViewModelFactory type.
   */
  private final Provider<CustomerSubscriptionViewModelFactory> subscriptionViewModelFactoryProvider;

  private final Provider<CustomerMainMenuViewModelFactory> customerMainMenuViewModelFactoryProvider;

  private final Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Supplies the TelvovelSession field declared on the OpBaseActivityKt level, not the
   * ApplicationSession field on BaseActivity.
   */
  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  /**
   * Only provider whose value lands on a field declared by InfoPageActivity itself; every other
   * provider feeds an inherited field.
   */
  private final Provider<InfoPageActivityViewModelFactory> factoryProvider;

  /**
   * Only stores the sixteen providers and calls get on none of them, so no dependency is built
   * until injectMembers runs. The parameter order must match create and the field assignments
   * below.
   */
  public InfoPageActivity_MembersInjector(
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
      Provider<PicturesManager> picturesManagerProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<InfoPageActivityViewModelFactory> factoryProvider) {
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
   * Static entry point that takes the same sixteen providers in the same order and just forwards
   * them to the constructor.
   */
  public static MembersInjector<InfoPageActivity> create(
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
      Provider<PicturesManager> picturesManagerProvider, Provider<BrandsDao> brandsDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<InfoPageActivityViewModelFactory> factoryProvider) {
    return new InfoPageActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, configurationRepositoryProvider, coroutineDispatcherProvider, subscriptionViewModelFactoryProvider, customerMainMenuViewModelFactoryProvider, footerViewDelegateFactoryProvider, navigationControllerProvider, analyticsRepositoryProvider, facebookManagerProvider, applicationSessionProvider, picturesManagerProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, factoryProvider);
  }

  @Override
  public void injectMembers(InfoPageActivity instance) {
    // Runs get on each provider at injection time, so a provider that is not scoped gives every
    // activity its own new object.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    BaseActivityKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    OpBaseActivityKt_MembersInjector.injectSubscriptionViewModelFactory(instance, subscriptionViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCustomerMainMenuViewModelFactory(instance, customerMainMenuViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseActivityKt_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
    // The TelvovelSession value goes to the OpBaseActivityKt field named applicationSession,
    // distinct from mApplicationSession set above.
    OpBaseActivityKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseActivityKt_MembersInjector.injectPicturesManager(instance, picturesManagerProvider.get());
    OpBaseActivityKt_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    // Comes after every inherited field, so the activity's own factory is the last value assigned.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public so the factory field can be set on its own, without the other fifteen
   * providers; it writes the given value straight into the field with no null check, so a null
   * factory is stored as is.
   */
  public static void injectFactory(InfoPageActivity instance, InfoPageActivityViewModelFactory factory) {
    instance.factory = factory;
  }
}
