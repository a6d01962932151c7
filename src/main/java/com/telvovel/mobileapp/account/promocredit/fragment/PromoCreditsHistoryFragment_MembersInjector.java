/*
 * Fills the injected fields of PromoCreditsHistoryFragment from Dagger providers. injectMembers
 * first sets the members declared by the fragment's base classes through those classes' own
 * injectors, then sets the view model factory and navigation controller declared on this fragment.
 * The static inject methods assign those two fields directly, which works because the fragment
 * declares them package-private in this same package.
 */
package com.telvovel.mobileapp.account.promocredit.fragment;

import com.telvovel.mobileapp.account.promocredit.viewmodel.PromoCreditViewModelFactory;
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

@SuppressWarnings({"javadoc", "unused"})
public final class PromoCreditsHistoryFragment_MembersInjector implements MembersInjector<PromoCreditsHistoryFragment> {
  // One provider per injected member, held so that values are requested only when injectMembers
  // runs, not when this object is built.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<PromoCreditViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  // Stores the providers in the same order in which the members are later injected.
  public PromoCreditsHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<PromoCreditViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  // Static entry point that builds the injector from the seven providers; the argument order must
  // match the constructor's.
  public static MembersInjector<PromoCreditsHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<PromoCreditViewModelFactory> viewModelFactoryProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new PromoCreditsHistoryFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, viewModelFactoryProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(PromoCreditsHistoryFragment instance) {
    // Members declared by the base fragments are set first, each through that base class's own
    // injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    // The fragment's own fields are set last. They must be in place before onStart, because
    // setupViewModel reads the factory and the click handlers read the navigation controller.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  // Writes the field straight into the instance with no null check, so a null factory is stored as
  // it is and only fails later, when setupViewModel uses it.
  public static void injectViewModelFactory(PromoCreditsHistoryFragment instance,
      PromoCreditViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Same direct assignment for the navigation controller, which the fragment reads only inside its
  // click handlers.
  public static void injectMNavigationController(PromoCreditsHistoryFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
