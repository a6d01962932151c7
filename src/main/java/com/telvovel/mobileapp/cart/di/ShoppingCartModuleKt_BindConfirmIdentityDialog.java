/*
 * Registers the injector for ConfirmIdentityDialog. The module declares a subcomponent for the
 * dialog and binds that subcomponent's factory into the AndroidInjector factory map, keyed by the
 * dialog's class.
 */
package com.telvovel.mobileapp.cart.di;

import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ShoppingCartModuleKt_BindConfirmIdentityDialog.ConfirmIdentityDialogSubcomponent.class
)
public abstract class ShoppingCartModuleKt_BindConfirmIdentityDialog {
  /**
   * The class holds only abstract bindings, so the private constructor keeps it from being
   * instantiated.
   */
  private ShoppingCartModuleKt_BindConfirmIdentityDialog() {
  }

  /**
   * Because the map key is ConfirmIdentityDialog.class, a lookup by that class returns this
   * subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfirmIdentityDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmIdentityDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ConfirmIdentityDialogSubcomponent extends AndroidInjector<ConfirmIdentityDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmIdentityDialog> {
    }
  }
}
