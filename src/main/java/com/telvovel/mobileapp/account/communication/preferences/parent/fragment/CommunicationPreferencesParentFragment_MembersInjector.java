/*
 * Fills the @Inject fields of CommunicationPreferencesParentFragment for Dagger, holding one
 * Provider per dependency. injectMembers asks each Provider for its value at injection time, so
 * the bindings' scoping decides whether instances are shared. The inherited fields are set first
 * through the superclasses' injectors, from the Dagger fragment base down through the progress
 * fragment bases. The fragment's own three fields are set last. The static inject methods assign
 * the fields directly, which is why those fields are not private in the fragment.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.fragment;

import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CommunicationPreferencesParentFragment_MembersInjector implements MembersInjector<CommunicationPreferencesParentFragment> {
  /**
   * There is one Provider for each injected field, across the fragment and all of its
   * superclasses.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<CommunicationPreferencesViewModelFactory> mViewModelFactoryProvider;

  private final Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * The providers are only stored here, and no dependency is resolved until injectMembers runs.
   */
  public CommunicationPreferencesParentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CommunicationPreferencesViewModelFactory> mViewModelFactoryProvider,
      Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mSharedPrefsDataStoreProvider = mSharedPrefsDataStoreProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * This static factory passes the eight providers through to the constructor in the same order.
   */
  public static MembersInjector<CommunicationPreferencesParentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CommunicationPreferencesViewModelFactory> mViewModelFactoryProvider,
      Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new CommunicationPreferencesParentFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mSharedPrefsDataStoreProvider, navigationControllerProvider);
  }

  /**
   * Every call resolves all eight providers again, so each fragment instance gets values from its
   * own get() calls.
   */
  @Override
  public void injectMembers(CommunicationPreferencesParentFragment instance) {
    // Base-class members are set before the fragment's own, in order from the outermost superclass
    // inward.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // The fragment's own dependencies are the view model factory used in setupViewModel and the
    // preferences store read for the push flag. The last is the navigation controller used by the
    // sign-up callback.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMSharedPrefsDataStore(instance, mSharedPrefsDataStoreProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * The package-private field is written directly, so the fragment has to keep it visible within
   * its package for this to compile.
   */
  public static void injectMViewModelFactory(CommunicationPreferencesParentFragment instance,
      CommunicationPreferencesViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMSharedPrefsDataStore(CommunicationPreferencesParentFragment instance,
      SharedPrefsDataStore mSharedPrefsDataStore) {
    instance.mSharedPrefsDataStore = mSharedPrefsDataStore;
  }

  /**
   * The same direct assignment applies to the field used when the sign-up callback fires.
   */
  public static void injectNavigationController(CommunicationPreferencesParentFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
