/*
 * Fills a WishlistFragment's injected fields from Dagger providers. The constructor and create
 * only store the seven providers; injectMembers calls get on each one and passes the results to
 * the base fragments' injectors first, then to this fragment's two fields. Two separate
 * PicturesManager providers are involved: one is passed to OpProgressFragment_MembersInjector, and
 * the other fills WishlistFragment.mPicturesManager.
 */
package com.telvovel.mobileapp.account.wishlist.fragment;

import com.telvovel.mobileapp.account.wishlist.viewmodel.WishlistViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WishlistFragment_MembersInjector implements MembersInjector<WishlistFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<WishlistViewModelFactory> mViewModelFactoryProvider;

  /**
   * A separate provider from mPicturesManagerProvider; it feeds only
   * WishlistFragment.mPicturesManager.
   */
  private final Provider<PicturesManager> picturesManagerProvider;

  public WishlistFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<WishlistViewModelFactory> mViewModelFactoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  /**
   * The parameter order matches the constructor exactly; swapping the two PicturesManager
   * arguments would swap which injection each provider serves.
   */
  public static MembersInjector<WishlistFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<WishlistViewModelFactory> mViewModelFactoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new WishlistFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, picturesManagerProvider);
  }

  @Override
  public void injectMembers(WishlistFragment instance) {
    // Injection runs from the most general base injector down to this class. Each provider's get
    // is called once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles because this class is in the same
   * package as WishlistFragment.
   */
  public static void injectMViewModelFactory(WishlistFragment instance,
      WishlistViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Sets the fragment's own mPicturesManager, the field WishlistFragment passes to
   * WishlistAdapter.
   */
  public static void injectMPicturesManager(WishlistFragment instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }
}
