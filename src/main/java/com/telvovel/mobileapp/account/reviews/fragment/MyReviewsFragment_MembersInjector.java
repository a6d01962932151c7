/*
 * Fills the dependency fields of a MyReviewsFragment from nine providers. injectMembers works from
 * the base classes down: DaggerFragment, ProgressFragment, OpProgressFragment and
 * AccountNotVerifiedMenuFragment, and finally the fragment's own three fields. Each provider is
 * asked for a value only while an injection is running, not when the injector is built. Two
 * providers supply PicturesManager, because the fragment declares its own mPicturesManager field
 * apart from the one set through OpProgressFragment_MembersInjector.
 */
package com.telvovel.mobileapp.account.reviews.fragment;

import com.telvovel.mobileapp.account.main.fragment.AccountNotVerifiedMenuFragment_MembersInjector;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.account.reviews.viewmodel.MyReviewsViewModelFactory;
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

public final class MyReviewsFragment_MembersInjector implements MembersInjector<MyReviewsFragment> {
  /**
   * Supplies the dispatching injector that DaggerFragment_MembersInjector places on the instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  /**
   * Supplies the AccountViewModelFactory that goes to AccountNotVerifiedMenuFragment, separate
   * from the reviews factory below.
   */
  private final Provider<AccountViewModelFactory> viewModelFactoryProvider;

  private final Provider<MyReviewsViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Second PicturesManager source, used only for MyReviewsFragment's own field.
   */
  private final Provider<PicturesManager> mPicturesManagerProvider2;

  /**
   * Keeps the providers in the same order as the parameters; none of them is called here.
   */
  public MyReviewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AccountViewModelFactory> viewModelFactoryProvider,
      Provider<MyReviewsViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PicturesManager> mPicturesManagerProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mPicturesManagerProvider2 = mPicturesManagerProvider2;
  }

  /**
   * Static entry that simply forwards all nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<MyReviewsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<AccountViewModelFactory> viewModelFactoryProvider,
      Provider<MyReviewsViewModelFactory> mViewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PicturesManager> mPicturesManagerProvider2) {
    return new MyReviewsFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, viewModelFactoryProvider, mViewModelFactoryProvider, mNavigationControllerProvider, mPicturesManagerProvider2);
  }

  /**
   * The order matters: base-class members are set before the fragment's own, so each class finds
   * its dependencies when its own fields are filled.
   */
  @Override
  public void injectMembers(MyReviewsFragment instance) {
    // Each get call takes place now, so every injection may receive whatever instance its provider
    // returns at that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // The account view model factory for the base class is set before the reviews factory that the
    // fragment uses in setupViewModel.
    AccountNotVerifiedMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    // Fills MyReviewsFragment.mPicturesManager, the instance that setupViews passes to
    // MyReviewsAdapter.
    injectMPicturesManager(instance, mPicturesManagerProvider2.get());
  }

  /**
   * Writes the field directly, which works because this class shares the fragment's package and
   * the field has package access.
   */
  public static void injectMViewModelFactory(MyReviewsFragment instance,
      MyReviewsViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMNavigationController(MyReviewsFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * Sets only the fragment's own field; the base class's field of the same name is filled by
   * OpProgressFragment_MembersInjector.
   */
  public static void injectMPicturesManager(MyReviewsFragment instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }
}
