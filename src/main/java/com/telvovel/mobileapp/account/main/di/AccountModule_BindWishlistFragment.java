/*
 * Registers WishlistFragment for Android injection. It declares a subcomponent for the fragment
 * and binds that subcomponent's factory into the injector map, keyed by WishlistFragment's class.
 */
package com.telvovel.mobileapp.account.main.di;

import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountModule_BindWishlistFragment.WishlistFragmentSubcomponent.class
)
public abstract class AccountModule_BindWishlistFragment {
  private AccountModule_BindWishlistFragment() {}

  /**
   * Injection of a WishlistFragment looks up this entry by the fragment's runtime class and
   * creates a new subcomponent each time.
   */
  @Binds
  @IntoMap
  @ClassKey(WishlistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WishlistFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WishlistFragmentSubcomponent extends AndroidInjector<WishlistFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WishlistFragment> {}
  }
}
