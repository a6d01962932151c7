/*
 * Registers ShareWishlistDialog for Android injection through a dedicated subcomponent whose
 * factory is stored in the injector map under the dialog's class.
 */
package com.telvovel.mobileapp.account.main.di;

import com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountModule_BindShareWishlistDialog.ShareWishlistDialogSubcomponent.class
)
public abstract class AccountModule_BindShareWishlistDialog {
  private AccountModule_BindShareWishlistDialog() {}

  /**
   * The map entry is what lets injection of a ShareWishlistDialog find its factory. Each injection
   * builds a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareWishlistDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareWishlistDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ShareWishlistDialogSubcomponent extends AndroidInjector<ShareWishlistDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareWishlistDialog> {}
  }
}
