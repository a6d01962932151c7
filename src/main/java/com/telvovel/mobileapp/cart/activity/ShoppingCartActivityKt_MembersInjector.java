/*
 * Fills the injected fields of a ShoppingCartActivityKt through Dagger's MembersInjector
 * interface. The constructor, or the static create, stores one Provider per dependency.
 * injectMembers takes a value from each provider and passes it to the injector of the class that
 * declares the field: first the Dagger activity base, then BaseActivity, BaseActivityKt and
 * OpBaseActivityKt, and last this activity's own factory. Providers are called only when
 * injectMembers runs, so each injection gets whatever instance its binding yields at that moment.
 */
package com.telvovel.mobileapp.cart.activity;

import com.app.opticsplanet.manager.FacebookManager;
import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory;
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
 * Holds no per-activity state, since every field is a final provider, so one instance can inject
 * any number of activities.
 */
public final class ShoppingCartActivityKt_MembersInjector implements MembersInjector<ShoppingCartActivityKt> {
  /**
   * Feeds the Dagger activity base's android injector, which dispatches injection to fragments and
   * other Android components hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as ApplicationSession and written to BaseActivity's mApplicationSession field, not to
   * the similarly named field on OpBaseActivityKt.
   */
  private final Provider<ApplicationSession> mApplicationSessionProvider;

  /**
   * Feeds BaseActivityKt's configurationRepository field, the only dependency that class receives
   * here.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * From here through departmentsDaoProvider, every value goes into a field declared on
   * OpBaseActivityKt, set through that class's static inject helpers.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CustomerSubscriptionViewModelFactory> subscriptionViewModelFactoryProvider;

  private final Provider<CustomerMainMenuViewModelFactory> customerMainMenuViewModelFactoryProvider;

  private final Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Despite the name, this provides an TelvovelSession and feeds OpBaseActivityKt's
   * applicationSession, while mApplicationSessionProvider feeds BaseActivity's field. The two are
   * different fields and must not be swapped.
   */
  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<BrandsDao> brandsDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  /**
   * The only provider for a field declared on ShoppingCartActivityKt itself; it is written through
   * injectFactory.
   */
  private final Provider<ShoppingCartViewModelKtFactory> factoryProvider;

  /**
   * Only stores the sixteen providers without calling any of them, so no dependency is created
   * until injectMembers runs.
   */
  public ShoppingCartActivityKt_MembersInjector(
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
      Provider<BrandsDao> brandsDaoProvider, Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<ShoppingCartViewModelKtFactory> factoryProvider) {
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
   * Static factory with exactly the constructor's parameter order; it only forwards to the
   * constructor, so the two lists must change together.
   */
  public static MembersInjector<ShoppingCartActivityKt> create(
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
      Provider<BrandsDao> brandsDaoProvider, Provider<CategoriesDao> categoriesDaoProvider,
      Provider<DepartmentsDao> departmentsDaoProvider,
      Provider<ShoppingCartViewModelKtFactory> factoryProvider) {
    return new ShoppingCartActivityKt_MembersInjector(androidInjectorProvider, mApplicationSessionProvider, configurationRepositoryProvider, coroutineDispatcherProvider, subscriptionViewModelFactoryProvider, customerMainMenuViewModelFactoryProvider, footerViewDelegateFactoryProvider, navigationControllerProvider, analyticsRepositoryProvider, facebookManagerProvider, applicationSessionProvider, picturesManagerProvider, brandsDaoProvider, categoriesDaoProvider, departmentsDaoProvider, factoryProvider);
  }

  /**
   * Sets inherited fields first, starting from the Dagger base, and this class's factory last.
   * Each provider's get() is called once per injection, so an unscoped binding yields a new object
   * for every activity. If a provider throws, the exception leaves this method with the earlier
   * fields already set and the later ones untouched.
   */
  @Override
  public void injectMembers(ShoppingCartActivityKt instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // mApplicationSessionProvider goes to BaseActivity here, while applicationSessionProvider goes
    // to OpBaseActivityKt further down.
    BaseActivity_MembersInjector.injectMApplicationSession(instance, mApplicationSessionProvider.get());
    BaseActivityKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    OpBaseActivityKt_MembersInjector.injectSubscriptionViewModelFactory(instance, subscriptionViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectCustomerMainMenuViewModelFactory(instance, customerMainMenuViewModelFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseActivityKt_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    OpBaseActivityKt_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
    OpBaseActivityKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseActivityKt_MembersInjector.injectPicturesManager(instance, picturesManagerProvider.get());
    OpBaseActivityKt_MembersInjector.injectBrandsDao(instance, brandsDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectCategoriesDao(instance, categoriesDaoProvider.get());
    OpBaseActivityKt_MembersInjector.injectDepartmentsDao(instance, departmentsDaoProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null factory would be stored as is;
   * injectMembers calls it after all inherited fields are filled.
   */
  public static void injectFactory(ShoppingCartActivityKt instance,
      ShoppingCartViewModelKtFactory factory) {
    instance.factory = factory;
  }
}
