/*
 * Fills every injected field of an RmaActivity. A caller builds the injector once through create
 * with sixteen providers, then calls injectMembers on an activity, which asks each provider for
 * one value and hands it to the static setter of the class that declares the target field. Fifteen
 * of those values go to fields inherited through the activity's base classes, via the setters of
 * DaggerAppCompatActivity_MembersInjector, BaseActivity_MembersInjector,
 * BaseActivityKt_MembersInjector and OpBaseActivityKt_MembersInjector. Only the last value goes to
 * RmaActivity's own field, through injectViewModelFactory. The injector keeps no state besides its
 * providers, so nothing ties it to a single activity.
 */
package com.telvovel.mobileapp.rma.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.viewmodel.CustomerMainMenuViewModelFactory;
import com.telvovel.mobileapp.internal.viewmodel.CustomerSubscriptionViewModelFactory;
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory;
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
 * Every field holds a Provider rather than a ready value, so no dependency is resolved when the
 * injector is built; each one is looked up only when injectMembers runs.
 */
@SuppressWarnings("unused")
public final class RmaActivity_MembersInjector implements MembersInjector<RmaActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the DaggerAppCompatActivity base keeps and hands
   * out to objects hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the ApplicationSession field on the base activity. applicationSessionProvider below is a
   * different provider: it supplies an TelvovelSession to a different field, so the two must
   * not be swapped.
   */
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
   * This is the only provider whose value lands on a field declared in RmaActivity itself rather
   * than in one of its base classes.
   */
  private final Provider<RmaViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * fails later, with a NullPointerException when injectMembers calls get on it. The arguments are
   * matched by position and must follow this exact order; create is the caller that relies on it.
   */
  public RmaActivity_MembersInjector(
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
      Provider<RmaViewModelFactory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards the sixteen providers unchanged and in the same order to the constructor, and returns
   * the new injector typed as MembersInjector<RmaActivity>.
   */
  public static MembersInjector<RmaActivity> create(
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
      Provider<RmaViewModelFactory> viewModelFactoryProvider) {
    return new RmaActivity_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, configurationRepositoryProvider, coroutineDispatcherProvider, subscriptionViewModelFactoryProvider, customerMainMenuViewModelFactoryProvider, footerViewDelegateFactoryProvider, navigationControllerProvider, analyticsRepositoryProvider, facebookManagerProvider, applicationSessionProvider, picturesManagerProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, viewModelFactoryProvider);
  }

  /**
   * Sets fields from the root base class down to RmaActivity, so inherited fields are filled
   * before the subclass's own. Each provider's get runs once per call. If one of them throws,
   * every field after it stays unset.
   */
  @Override
  public void injectMembers(RmaActivity instance) {
    // The DispatchingAndroidInjector is set first, into the field DaggerAppCompatActivity
    // declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    BaseActivityKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    // From here through the DepartmentsDao step, each value targets a field declared in
    // OpBaseActivityKt, and each goes through its own static setter.
    OpBaseActivityKt_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    OpBaseActivityKt_MembersInjector.injectSubscriptionViewModelFactory(instance, subscriptionViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCustomerMainMenuViewModelFactory(instance, customerMainMenuViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseActivityKt_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
    // Draws from applicationSessionProvider, the TelvovelSession one; mApplicationSessionProvider
    // was already spent earlier on the BaseActivity field.
    OpBaseActivityKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseActivityKt_MembersInjector.injectPicturesManager(instance, picturesManagerProvider.get());
    OpBaseActivityKt_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    // Comes last, so the activity's own factory is set only after every inherited field has been
    // filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so RmaActivity.viewModelFactory must be visible from this package.
   * Because the method is public and static, a caller can also set the factory on an activity
   * without building the whole injector.
   */
  public static void injectViewModelFactory(RmaActivity instance,
      RmaViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
