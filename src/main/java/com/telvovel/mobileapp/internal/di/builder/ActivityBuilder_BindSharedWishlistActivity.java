/*
 * Lets dagger-android inject SharedWishlistActivity. The subcomponent declared here is built from
 * SharedWishlistModule, and its factory is stored in the class-keyed injector map.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity;
import com.telvovel.mobileapp.shared.wishlist.di.SharedWishlistModule;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSharedWishlistActivity.SharedWishlistActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSharedWishlistActivity {
  private ActivityBuilder_BindSharedWishlistActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SharedWishlistActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SharedWishlistActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = SharedWishlistModule.class)
  public interface SharedWishlistActivitySubcomponent extends AndroidInjector<SharedWishlistActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SharedWishlistActivity> {}
  }
}
