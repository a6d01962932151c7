/*
 * Builds WishlistDelegate objects for Dagger from five providers. get() takes one value from each
 * provider when it is called and hands them to newInstance, which calls the constructor. The order
 * here differs from the save-for-later factory: navigation first, then pictures manager, UI
 * delegate, view model and the parent view. create() only wraps the providers.
 */
package com.telvovel.mobileapp.cart.delegate;

import android.view.View;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.delegate.UIDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistDelegate_Factory implements Factory<WishlistDelegate> {
  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<UIDelegate> delegateProvider;

  private final Provider<ShoppingCartViewModelKt> viewModelProvider;

  private final Provider<View> parentProvider;

  /**
   * Only the providers are kept here, and nothing is resolved until get() runs; each get()
   * therefore asks every provider again for a value.
   */
  public WishlistDelegate_Factory(Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider, Provider<UIDelegate> delegateProvider,
      Provider<ShoppingCartViewModelKt> viewModelProvider, Provider<View> parentProvider) {
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.delegateProvider = delegateProvider;
    this.viewModelProvider = viewModelProvider;
    this.parentProvider = parentProvider;
  }

  @Override
  public WishlistDelegate get() {
    // The arguments follow the WishlistDelegate constructor order: navigation, pictures manager,
    // UI delegate, view model, parent. Swapping two same-typed arguments here would not be caught
    // by the compiler.
    return newInstance(navigationProvider.get(), picturesManagerProvider.get(), delegateProvider.get(), viewModelProvider.get(), parentProvider.get());
  }

  public static WishlistDelegate_Factory create(Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider, Provider<UIDelegate> delegateProvider,
      Provider<ShoppingCartViewModelKt> viewModelProvider, Provider<View> parentProvider) {
    return new WishlistDelegate_Factory(navigationProvider, picturesManagerProvider, delegateProvider, viewModelProvider, parentProvider);
  }

  /**
   * Lets callers build a WishlistDelegate from values they already hold, bypassing providers.
   */
  public static WishlistDelegate newInstance(NavigationController navigation,
      PicturesManager picturesManager, UIDelegate delegate, ShoppingCartViewModelKt viewModel,
      View parent) {
    return new WishlistDelegate(navigation, picturesManager, delegate, viewModel, parent);
  }
}
