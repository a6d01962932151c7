/*
 * Injects the fields of CancellationConfirmationDialogFragment. The Android injector and the
 * subscription and loading managers declared by its parent classes are set first, then its own
 * NavigationController. Each provider is asked once per injectMembers call.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class CancellationConfirmationDialogFragment_MembersInjector implements MembersInjector<CancellationConfirmationDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public CancellationConfirmationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  public static MembersInjector<CancellationConfirmationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider) {
    return new CancellationConfirmationDialogFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, loadingManagerProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(CancellationConfirmationDialogFragment instance) {
    // Parent class fields are set through those classes' own static injector helpers, so the
    // parent injection logic is reused rather than repeated.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressDialogFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressDialogFragment_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Assigns the field directly. This works because mNavigationController is package-visible and
   * this class shares its package. setupViews reads the field, so injection must happen before the
   * view is created.
   */
  public static void injectMNavigationController(CancellationConfirmationDialogFragment instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
