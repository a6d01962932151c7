/*
 * Fills a StoreCreditHistoryFragment's injected fields from seven providers. Building it, either
 * directly or through create, only stores the providers, and nothing is resolved until
 * injectMembers runs. injectMembers then asks each provider for a value. It hands these to the
 * injectors of the fragment's base classes, starting with the Android injector and then the
 * progress fragment layers. Last, it sets the fragment's own view model factory and navigation
 * controller. Those two fields are assigned directly, so they must stay non-private in the
 * fragment.
 */
package com.telvovel.mobileapp.account.storecredit.fragment;

import com.telvovel.mobileapp.account.storecredit.viewmodel.StoreCreditViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StoreCreditHistoryFragment_MembersInjector implements MembersInjector<StoreCreditHistoryFragment> {
  /**
   * Each provider is asked once per injectMembers call, so a provider that creates new objects
   * gives each fragment its own instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<StoreCreditViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  public StoreCreditHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<StoreCreditViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  /**
   * Does the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<StoreCreditHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<StoreCreditViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new StoreCreditHistoryFragment_MembersInjector(
        androidInjectorProvider,
        subscriptionsManagerProvider,
        mPicturesManagerProvider,
        catalogRepositoryProvider,
        mAnalyticsRepositoryProvider,
        viewModelFactoryProvider,
        mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(StoreCreditHistoryFragment instance) {
    // Base class fields are filled before this class's own fields, following the inheritance chain
    // from the outermost base down.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(
        instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(
        instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(
        instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(
        instance, mAnalyticsRepositoryProvider.get());
    // The fragment reads both of these in onStart and in the help dialog, so injection must finish
    // before the fragment starts.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building a full injector instance.
   */
  public static void injectViewModelFactory(
      StoreCreditHistoryFragment instance, StoreCreditViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMNavigationController(
      StoreCreditHistoryFragment instance, NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
