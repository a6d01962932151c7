/*
 * Dagger factory that builds the link movement method from a provider of its navigation
 * controller.
 */
package com.app.telvovel.utils;

import com.telvovel.mobileapp.internal.navigation.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDescLinkMovementMethod_Factory implements Factory<ProductDescLinkMovementMethod> {
  private final Provider<NavigationController> navigationControllerProvider;

  public ProductDescLinkMovementMethod_Factory(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * The provider is asked again on every call, and each call builds a new instance.
   */
  @Override
  public ProductDescLinkMovementMethod get() {
    return newInstance(navigationControllerProvider.get());
  }

  /**
   * Wraps the given provider in a factory without building anything yet.
   */
  public static ProductDescLinkMovementMethod_Factory create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ProductDescLinkMovementMethod_Factory(navigationControllerProvider);
  }

  /**
   * Builds an instance straight from a controller, without going through a provider.
   */
  public static ProductDescLinkMovementMethod newInstance(NavigationController navigationController) {
    return new ProductDescLinkMovementMethod(navigationController);
  }
}
