/*
 * Builds SaveForLaterDelegate objects for Dagger from five providers: a UI delegate, a navigation
 * controller, a pictures manager, the shopping cart view model and a view. get() takes one value
 * from each provider when it is called and passes them to newInstance, which calls the constructor
 * in that fixed order. create() only wraps the providers and resolves nothing.
 */
package com.telvovel.mobileapp.cart.delegate;

import android.view.View;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.delegate.UIDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveForLaterDelegate_Factory implements Factory<SaveForLaterDelegate> {
  private final Provider<UIDelegate> delegateProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<ShoppingCartViewModelKt> viewModelProvider;

  private final Provider<View> viewProvider;

  /**
   * The providers are stored, not resolved, so no dependency is fetched until get() runs; whether
   * two get() calls share instances depends on how each provider is scoped.
   */
  public SaveForLaterDelegate_Factory(Provider<UIDelegate> delegateProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ShoppingCartViewModelKt> viewModelProvider, Provider<View> viewProvider) {
    this.delegateProvider = delegateProvider;
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SaveForLaterDelegate get() {
    // The argument order must match the SaveForLaterDelegate constructor: UI delegate, navigation,
    // pictures manager, view model, then view.
    return newInstance(delegateProvider.get(), navigationProvider.get(), picturesManagerProvider.get(), viewModelProvider.get(), viewProvider.get());
  }

  public static SaveForLaterDelegate_Factory create(Provider<UIDelegate> delegateProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ShoppingCartViewModelKt> viewModelProvider, Provider<View> viewProvider) {
    return new SaveForLaterDelegate_Factory(delegateProvider, navigationProvider, picturesManagerProvider, viewModelProvider, viewProvider);
  }

  /**
   * Builds the delegate straight from ready values, with no providers involved.
   */
  public static SaveForLaterDelegate newInstance(UIDelegate delegate,
      NavigationController navigation, PicturesManager picturesManager,
      ShoppingCartViewModelKt viewModel, View view) {
    return new SaveForLaterDelegate(delegate, navigation, picturesManager, viewModel, view);
  }
}
