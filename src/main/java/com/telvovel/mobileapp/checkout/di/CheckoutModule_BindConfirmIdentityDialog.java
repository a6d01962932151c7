/*
 * Registers how ConfirmIdentityDialog is injected. A subcomponent for the dialog is declared, and
 * its factory is placed in the multibound injector map keyed by the dialog's class, so injection
 * finds it by type.
 */
package com.telvovel.mobileapp.checkout.di;

import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CheckoutModule_BindConfirmIdentityDialog.ConfirmIdentityDialogSubcomponent.class)
public abstract class CheckoutModule_BindConfirmIdentityDialog {

  /**
   * Contains only abstract declarations and is never instantiated.
   */
  private CheckoutModule_BindConfirmIdentityDialog() {
  }

  @Binds
  @IntoMap
  @ClassKey(ConfirmIdentityDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmIdentityDialogSubcomponent.Factory builder);

  /**
   * Inherits this graph's bindings, including the activity context, when creating an injector for
   * the dialog.
   */
  @Subcomponent
  public interface ConfirmIdentityDialogSubcomponent extends AndroidInjector<ConfirmIdentityDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmIdentityDialog> {
    }
  }
}
