/*
 * Dagger module that wires the application-wide object graph. It builds the analytics trackers,
 * remote config, the session and shared-preference stores, the network API clients, a shared
 * thread pool, and the update and crash services, and it binds each repository and manager
 * interface to its implementation. Most methods just return an injected implementation: Dagger
 * constructs that class, and the method only exposes it under the interface type. Methods marked
 * @Singleton keep one instance per component, while the others run again on every injection. The
 * four API providers read their base URL from the singleton session data store, so that store is
 * built before any API client.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.app.Application;
import android.content.Context;

import com.app.telvovel.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.telvovel.mobileapp.authorization.login.manager.AuthorizationManagerImpl;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.notifications.NotificationChannelsManager;
import com.telvovel.mobileapp.update.manager.OpUpdateManager;
import com.telvovel.opcart.android.base.di.qualifier.ApiVersion;
import com.telvovel.opcart.android.base.di.qualifier.ApplicationContext;
import com.telvovel.opcart.android.base.di.qualifier.BaseApiUrl;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.manager.impl.SubscriptionsManagerImpl;
import com.telvovel.opcart.android.update.manager.UpdateManager;
import com.telvovel.opcart.commons.data.datastore.file.OpFileDataStoreImpl;
import com.telvovel.opcart.commons.data.datastore.file.OpFileManager;
import com.telvovel.opcart.commons.data.datastore.sharedprefs.OpSessionDataStoreImpl;
import com.telvovel.opcart.commons.data.datastore.sharedprefs.OpSharedPrefsDataStoreImpl;
import com.telvovel.opcart.commons.data.repository.OpAccountRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpAnalyticsRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpCatalogRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpCheckoutRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpCommunicationRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpConfigurationRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpCustomerRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpReviewRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpSessionRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpStaticRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpUtilityRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpWishlistRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.SessionRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.account.AccountRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.checkout.CheckoutRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.communication.CommunicationRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.config.ConfigurationRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.crashes.CrashHandlerImpl;
import com.telvovel.opcart.commons.data.repository.crashes.CrashRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.customer.CustomerRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.feedback.FormsRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.helpcenter.HelpCenterRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.local.StaticRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.order.RmaRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.review.ReviewRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.wishlist.WishlistRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.datastore.file.OpFileDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.net.OpCheckoutApi;
import com.telvovel.opcart.commons.domain.net.OpCustomerApi;
import com.telvovel.opcart.commons.domain.net.OpSessionApi;
import com.telvovel.opcart.commons.domain.net.OpUtilityApi;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository;
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.communication.CommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.crash.CrashHandler;
import com.telvovel.opcart.commons.domain.repository.crash.CrashRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository;
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository;
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository;
import com.telvovel.opcart.commons.domain.repository.review.ReviewRepository;
import com.telvovel.opcart.commons.domain.repository.session.SessionRepository;
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory;
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactoryImpl;
import com.telvovel.opcart.commons.domain.repository.wishlist.WishlistRepository;
import com.telvovel.opcart.commons.encrypt.Encryption;
import com.telvovel.opcart.commons.session.ApplicationSession;
import com.telvovel.opcart.commons.session.ApplicationSessionImpl;

import dagger.Provides;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module(
    includes = {CoroutinesModule.class}
)
public class ApplicationModule {

  // The value is in seconds: 60 * 60 = 3600. It is used only as Remote Config's minimum fetch
  // interval.
  private static final long CACHE_EXPIRATION = 60 * 60L; // 1hr

  @Singleton
  @Provides
  public Tracker providesGATracker(@ApplicationContext Context context) {
    // GoogleAnalytics.getInstance returns the library's process-wide instance, and because this
    // provider is @Singleton the tracker derived from it is created only once.
    GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
    // With dry run off, hits are dispatched to the analytics service rather than only processed
    // locally.
    analytics.setDryRun(false);
    // Tracker settings such as the property come from the global_tracker XML resource, not from
    // code.
    Tracker tracker = analytics.newTracker(R.xml.global_tracker);
    tracker.enableExceptionReporting(true);
    // A sample rate of 100.0 percent keeps every hit; a value such as 50.0 would report only about
    // half of the users.
    tracker.setSampleRate(100.0);
    // Activity starts are reported as screen views without explicit calls, and advertising ID
    // collection is switched on for the same tracker.
    tracker.enableAutoActivityTracking(true);
    tracker.enableAdvertisingIdCollection(true);

    return tracker;
  }

  // Kept as one instance because every API provider below reads session().getBaseApiUrl() from it.
  // The injected base URL and API version are handed to it at construction, together with the
  // encryption helper.
  @Singleton
  @Provides
  public OpSessionDataStore providesSessionDataStore(@ApplicationContext Context context,
      Encryption encryption, @BaseApiUrl String baseApiUrl, @ApiVersion String apiVersion) {
    return new OpSessionDataStoreImpl(context, encryption, baseApiUrl, apiVersion);
  }

  // Unscoped, so each injection gets a fresh file data store. Note that the implementation takes
  // the file manager first and the context second.
  @Provides
  public OpFileDataStore providesFileDataStoreRepository(@ApplicationContext Context context,
      OpFileManager fileManager) {
    return new OpFileDataStoreImpl(fileManager, context);
  }

  @Singleton
  @Provides
  public FirebaseAnalytics providesFirebaseAnalytics(@ApplicationContext Context context) {
    return FirebaseAnalytics.getInstance(context);
  }

  // Unscoped: every injection builds a new static repository, and all of them share the singleton
  // ConfigurationRepository bound further down.
  @Provides
  public StaticRepository providesStaticRepository(@ApplicationContext Context context,
      ConfigurationRepository configurationRepository) {
    return new StaticRepositoryImpl(context, configurationRepository);
  }

  @Singleton
  @Provides
  public SharedPrefsDataStore providesSharedPrefsDataStore(@ApplicationContext Context context) {
    return new OpSharedPrefsDataStoreImpl(context);
  }

  // One cart manager for the app. Because OpCheckoutRepository's own binding is unscoped, the
  // manager keeps whichever instance was created when it was built.
  @Singleton
  @Provides
  public ShoppingCartManager providesShoppingCartManager(OpCheckoutRepository opCheckoutRepository,
      ApplicationSession applicationSession) {
    return new ShoppingCartManager(opCheckoutRepository, applicationSession);
  }

  // The 3600 second minimum fetch interval means that fetches made within an hour of the last
  // successful one are served from cached values instead of the network.
  @Singleton
  @Provides
  public FirebaseRemoteConfig providesFirebaseRemoteConfig() {

    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION)
        .build();
    // Both calls start asynchronous tasks that are not awaited here. A caller reading values right
    // after injection may therefore see defaults or the previously activated set until the fetch
    // completes and activates.
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    firebaseRemoteConfig.fetchAndActivate();

    return firebaseRemoteConfig;
  }

  // Each API client is created again on every injection from the session's current base URL. A
  // client that was already injected keeps the URL it was built with, so a changed base URL
  // reaches only later injections; the checkout, customer and utility providers below follow the
  // same rule.
  @Provides
  public OpSessionApi providesSessionApi(OpApiDataStore<OpSessionApi> api,
      OpSessionDataStore sessionDataStore) {
    return api.createApi(sessionDataStore.session().getBaseApiUrl());
  }

  @Provides
  public OpCheckoutApi providesCheckoutApi(OpApiDataStore<OpCheckoutApi> api,
      OpSessionDataStore sessionDataStore) {
    return api.createApi(sessionDataStore.session().getBaseApiUrl());
  }

  @Provides
  public OpCustomerApi providesCustomerApi(OpApiDataStore<OpCustomerApi> api,
      OpSessionDataStore sessionDataStore) {
    return api.createApi(sessionDataStore.session().getBaseApiUrl());
  }

  @Provides
  public OpUtilityApi providesUtilityApi(OpApiDataStore<OpUtilityApi> api,
      OpSessionDataStore sessionDataStore) {
    return api.createApi(sessionDataStore.session().getBaseApiUrl());
  }

  // Built once from the app's package name, a fixed string literal as the third argument, the
  // subscriptions manager and the utility repository. Changing that literal means editing this
  // call. Both dependencies are unscoped, so this singleton keeps the instances it received.
  @Singleton
  @Provides
  public UpdateManager providesUpdateManager(@ApplicationContext Context context,
      SubscriptionsManager subscriptionsManager, OpUtilityRepository opUtilityRepository) {
    return new OpUpdateManager(context,
        context.getPackageName(),
        "2.4.9",
        subscriptionsManager,
        opUtilityRepository);
  }

  // The counter is only ever incremented, so thread names run android_telvovel_0, _1, and so
  // on. The increment is not synchronized. It is reached only from one executor's thread creation,
  // and a repeated number would affect only a thread name.
  @Singleton
  @Provides
  public ThreadFactory threadFactory() {
    return new ThreadFactory() {
      private int counter;

      @Override
      public Thread newThread(Runnable r) {
        return new Thread(r, "android_telvovel_" + counter++);
      }
    };
  }

  // Three core threads, a ceiling of five and a 10 second keep-alive for non-core threads. Because
  // the LinkedBlockingQueue has no bound, offers never fail, so a sixth concurrent task waits in
  // the queue and the pool does not grow past the three core threads. Threads are named through
  // the counting factory above.
  @Singleton
  @Provides
  public ThreadPoolExecutor providesExecutorPool(
      ThreadFactory threadFactory) {
    return new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
        threadFactory);
  }

  // One channel manager for the application, given the singleton OpConfigurationRepository.
  @Singleton
  @Provides
  public NotificationChannelsManager providesNotificationChannelsManager(@ApplicationContext Context context,
      OpConfigurationRepository opConfigurationRepository){
    return new NotificationChannelsManager(context,opConfigurationRepository);
  }

  // Crash reports are tagged with the app's package name and sent through the utility API client.
  // As a singleton, this repository keeps the one OpUtilityApi built when it was created, with the
  // base URL current at that moment.
  @Singleton
  @Provides
  CrashRepository providesCrashRepository(@ApplicationContext Context context, OpUtilityApi utilityApi,
      OpConfigurationRepository opConfigurationRepository) {
    return new CrashRepositoryImpl(context.getPackageName(), utilityApi, opConfigurationRepository);
  }

  // Exposes the Application itself as the @ApplicationContext Context. The binding is unscoped,
  // but it returns the Application handed in by the component, so consumers share a context that
  // outlives any activity.
  @Provides
  @ApplicationContext
  public Context provideApplicationContext(Application application) {
    return application;
  }

  // The methods from here to the end return their parameter unchanged. Dagger builds the
  // implementation class, which therefore needs an @Inject constructor or a binding of its own,
  // and the method publishes it under the interface.
  @Provides
  public SubscriptionsManager providesSubscriptionsManager(
      SubscriptionsManagerImpl subscriptionsManager) {
    return subscriptionsManager;
  }

  // @Singleton on a binding method caches its result at this level. All consumers of
  // SessionRepository therefore share one instance, whatever scope SessionRepositoryImpl itself
  // carries.
  @Provides
  @Singleton
  public SessionRepository providesSessionRepository(
      SessionRepositoryImpl sessionRepository) {
    return sessionRepository;
  }

  @Provides
  public SessionStrategyFactory providesSessionStrategyFactory(
      SessionStrategyFactoryImpl sessionStrategyFactory) {
    return sessionStrategyFactory;
  }

  @Provides
  public CheckoutRepository providesCheckoutRepository(
      CheckoutRepositoryImpl checkoutRepository) {
    return checkoutRepository;
  }

  @Provides
  public CustomerRepository providesCustomerRepository(
      CustomerRepositoryImpl customerRepository) {
    return customerRepository;
  }

  @Provides
  public AccountRepository providesAccountRepository(
      AccountRepositoryImpl accountRepository) {
    return accountRepository;
  }

  @Provides
  public ReviewRepository providesReviewRepository(
      ReviewRepositoryImpl reviewRepository) {
    return reviewRepository;
  }

  @Provides
  public RmaRepository providesRmaRepository(RmaRepositoryImpl rmaRepository) {
    return rmaRepository;
  }

  // One session object for the whole app, so the cart manager and every other consumer of
  // ApplicationSession see the same state.
  @Provides
  @Singleton
  public ApplicationSession providesApplicationSession(
      ApplicationSessionImpl applicationSession) {
    return applicationSession;
  }

  @Provides
  public FormsRepository providesFormsRepository(
      FormsRepositoryImpl formsRepository) {
    return formsRepository;
  }

  @Provides
  public HelpCenterRepository providesHelpCenterRepository(
      HelpCenterRepositoryImpl helpCenterRepository) {
    return helpCenterRepository;
  }

  // The implementation comes from the app's authorization package while the interface belongs to
  // the base library, so library code reaches it only through the interface; it is kept as a
  // single instance.
  @Provides
  @Singleton
  public AuthorizationManager providesAuthorizationManager(
      AuthorizationManagerImpl authorizationManagerImpl) {
    return authorizationManagerImpl;
  }

  @Provides
  public CommunicationRepository providesCommunicationRepository(
      CommunicationRepositoryImpl communicationRepository) {
    return communicationRepository;
  }

  // ConfigurationRepository here and OpConfigurationRepository below are separate bindings, each
  // with its own single instance; they are not aliases of one object.
  @Provides
  @Singleton
  public ConfigurationRepository providesConfigurationRepository(
      ConfigurationRepositoryImpl configurationRepository) {
    return configurationRepository;
  }

  @Provides
  public WishlistRepository providesWishlistRepository(
      WishlistRepositoryImpl wishlistRepository) {
    return wishlistRepository;
  }

  // A single analytics repository for the component, unlike the unscoped AnalyticsRepository bound
  // in the fragment module.
  @Provides
  @Singleton
  public OpAnalyticsRepository providesAnalyticsRepository(
      OpAnalyticsRepositoryImpl analyticsRepository) {
    return analyticsRepository;
  }

  @Provides
  public OpSessionRepository providesOpSessionRepository(
      OpSessionRepositoryImpl sessionRepository) {
    return sessionRepository;
  }

  @Provides
  public OpCustomerRepository providesOpCustomerRepository(
      OpCustomerRepositoryImpl customerRepository) {
    return customerRepository;
  }

  @Provides
  public OpAccountRepository providesOpAccountRepository(
      OpAccountRepositoryImpl accountRepository) {
    return accountRepository;
  }

  // Held once per component, unlike most Op-prefixed repositories in this module, which are
  // rebuilt on every injection.
  @Provides
  @Singleton
  public OpCatalogRepository providesOpCatalogRepository(
      OpCatalogRepositoryImpl catalogRepository) {
    return catalogRepository;
  }

  @Provides
  public OpCheckoutRepository providesOpCheckoutRepository(
      OpCheckoutRepositoryImpl checkoutRepository) {
    return checkoutRepository;
  }

  @Provides
  public OpCommunicationRepository providesOpCommunicationRepository(
      OpCommunicationRepositoryImpl communicationRepository) {
    return communicationRepository;
  }

  @Provides
  @Singleton
  public OpConfigurationRepository providesOpConfigurationRepository(
      OpConfigurationRepositoryImpl configurationRepository) {
    return configurationRepository;
  }

  // Unscoped: the update manager, which is a singleton, keeps the instance it was given at
  // creation.
  @Provides
  public OpUtilityRepository providesUtilityRepository(
      OpUtilityRepositoryImpl utilityRepository) {
    return utilityRepository;
  }

  @Provides
  public OpReviewRepository providesOpReviewRepository(
      OpReviewRepositoryImpl reviewRepository) {
    return reviewRepository;
  }

  @Provides
  public OpStaticRepository providesOpStaticRepository(
      OpStaticRepositoryImpl staticRepository) {
    return staticRepository;
  }

  @Provides
  public OpWishlistRepository providesOpWishlistRepository(
      OpWishlistRepositoryImpl wishlistRepository) {
    return wishlistRepository;
  }

  // Package-private, like the crash repository provider. Dagger's generated factory lives in this
  // module's package and can still call it. The handler is kept as one instance.
  @Provides
  @Singleton
  CrashHandler providesCrashHandler(
      CrashHandlerImpl crashHandler) {
    return crashHandler;
  }
}
