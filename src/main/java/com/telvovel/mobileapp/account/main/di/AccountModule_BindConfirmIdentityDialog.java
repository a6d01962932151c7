/*
 * Registers ConfirmIdentityDialog for Android injection by declaring a subcomponent for it and
 * putting that subcomponent's factory into the injector map, keyed by the dialog class.
 */
package com.telvovel.mobileapp.account.main.di;

import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountModule_BindConfirmIdentityDialog.ConfirmIdentityDialogSubcomponent.class
)
public abstract class AccountModule_BindConfirmIdentityDialog {
  private AccountModule_BindConfirmIdentityDialog() {}

  /**
   * A lookup by the dialog's runtime class finds this factory. A subclass would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfirmIdentityDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmIdentityDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ConfirmIdentityDialogSubcomponent
      extends AndroidInjector<ConfirmIdentityDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmIdentityDialog> {}
  }
}
