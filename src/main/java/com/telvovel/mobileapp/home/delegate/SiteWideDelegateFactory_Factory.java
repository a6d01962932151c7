/*
 * Dagger factory that builds SiteWideDelegateFactory objects from a pictures-manager provider and
 * a navigation-controller provider. create only wraps the two providers. get resolves both and
 * passes them to newInstance, which calls the constructor, so each get returns a new object.
 */
package com.telvovel.mobileapp.home.delegate;

import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.PicturesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteWideDelegateFactory_Factory implements Factory<SiteWideDelegateFactory> {
  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public SiteWideDelegateFactory_Factory(Provider<PicturesManager> picturesManagerProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.picturesManagerProvider = picturesManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public SiteWideDelegateFactory get() {
    // Both providers are queried on every call; whether they hand back shared instances depends on
    // their scope.
    return newInstance(picturesManagerProvider.get(), navigationControllerProvider.get());
  }

  public static SiteWideDelegateFactory_Factory create(
      Provider<PicturesManager> picturesManagerProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new SiteWideDelegateFactory_Factory(picturesManagerProvider, navigationControllerProvider);
  }

  public static SiteWideDelegateFactory newInstance(PicturesManager picturesManager,
      NavigationController navigationController) {
    return new SiteWideDelegateFactory(picturesManager, navigationController);
  }
}
