/*
 * Dagger factory that builds DepartmentsDelegate objects from three providers: a navigation
 * controller, an error delegate and a parent view. create only stores the providers. get pulls one
 * value from each provider and passes them to newInstance, which calls the constructor. Each get
 * call builds a new delegate; whether its dependencies are shared between delegates depends on how
 * the providers are scoped.
 */
package com.telvovel.mobileapp.home.delegate;

import android.view.View;

import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentsDelegate_Factory implements Factory<DepartmentsDelegate> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<View> parentProvider;

  public DepartmentsDelegate_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<View> parentProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.parentProvider = parentProvider;
  }

  @Override
  public DepartmentsDelegate get() {
    // Values are fetched in constructor-parameter order on every call, never cached here.
    return newInstance(navigationControllerProvider.get(), errorDelegateProvider.get(), parentProvider.get());
  }

  public static DepartmentsDelegate_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<View> parentProvider) {
    return new DepartmentsDelegate_Factory(navigationControllerProvider, errorDelegateProvider, parentProvider);
  }

  /**
   * Static so that generated component code can build the delegate directly from already resolved
   * values, without a factory instance.
   */
  public static DepartmentsDelegate newInstance(NavigationController navigationController,
      ErrorDelegate errorDelegate, View parent) {
    return new DepartmentsDelegate(navigationController, errorDelegate, parent);
  }
}
