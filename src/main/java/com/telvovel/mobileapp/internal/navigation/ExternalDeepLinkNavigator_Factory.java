/*
 * Supplies ExternalDeepLinkNavigator instances to dependency injection by taking an
 * ExternalLinkNavigationController from its provider and passing it to the navigator's
 * constructor.
 */
package com.telvovel.mobileapp.internal.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalDeepLinkNavigator_Factory implements Factory<ExternalDeepLinkNavigator> {
  private final Provider<ExternalLinkNavigationController> navigationControllerProvider;

  public ExternalDeepLinkNavigator_Factory(
      Provider<ExternalLinkNavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public ExternalDeepLinkNavigator get() {
    // The provider is asked for the controller on every call, so each get builds a new navigator
    // around whatever controller the provider returns at that moment.
    return newInstance(navigationControllerProvider.get());
  }

  public static ExternalDeepLinkNavigator_Factory create(
      Provider<ExternalLinkNavigationController> navigationControllerProvider) {
    return new ExternalDeepLinkNavigator_Factory(navigationControllerProvider);
  }

  public static ExternalDeepLinkNavigator newInstance(
      ExternalLinkNavigationController navigationController) {
    return new ExternalDeepLinkNavigator(navigationController);
  }
}
