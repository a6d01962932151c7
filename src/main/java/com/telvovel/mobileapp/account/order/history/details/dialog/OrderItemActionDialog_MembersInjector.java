/*
 * Fills the dependency fields of an OrderItemActionDialog from six providers. injectMembers first
 * sets the three fields of its base classes through their own injectors, then the dialog's
 * pictures manager, rmaFactory and navigation controller through the static methods below. Those
 * methods write the fields directly, so the fields must be visible from this package. Each
 * injectMembers call asks every provider for a value again, and whether the same instance comes
 * back is up to each provider.
 */
package com.telvovel.mobileapp.account.order.history.details.dialog;

import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderItemActionDialog_MembersInjector implements MembersInjector<OrderItemActionDialog> {
  /**
   * Supplies the DispatchingAndroidInjector that the dagger.android base-class injector sets on
   * the dialog.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<RmaViewModelFactory> rmaFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Holds the providers without calling them; no value is fetched until injectMembers runs.
   */
  public OrderItemActionDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<RmaViewModelFactory> rmaFactoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.rmaFactoryProvider = rmaFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Static factory that takes the same six providers in constructor order and returns them wrapped
   * as a MembersInjector.
   */
  public static MembersInjector<OrderItemActionDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<LoadingManager> loadingManagerProvider, Provider<PicturesManager> picturesManagerProvider,
      Provider<RmaViewModelFactory> rmaFactoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new OrderItemActionDialog_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider,
        loadingManagerProvider, picturesManagerProvider, rmaFactoryProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(OrderItemActionDialog instance) {
    // Base-class fields go first: the Android injector, then the two managers handled by the
    // ProgressDialogFragment injector.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressDialogFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressDialogFragment_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    // Only these three fields belong to the dialog itself, so this class sets them without
    // delegating.
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectRmaFactory(instance, rmaFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance; the argument is not
   * checked and a null is stored as is.
   */
  public static void injectPicturesManager(OrderItemActionDialog instance, PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  public static void injectRmaFactory(OrderItemActionDialog instance, RmaViewModelFactory rmaFactory) {
    instance.rmaFactory = rmaFactory;
  }

  public static void injectNavigationController(OrderItemActionDialog instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
