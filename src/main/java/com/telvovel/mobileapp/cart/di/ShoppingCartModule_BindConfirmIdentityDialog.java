/*
 * Holds the injector wiring for ConfirmIdentityDialog. The subcomponent declared here injects the
 * dialog's members, and its factory goes into the class-keyed AndroidInjector map so the dialog's
 * injector can be found by its class.
 */
package com.telvovel.mobileapp.cart.di;

import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the framework type with its corresponding {@code AndroidInjector.Factory}.
 */
@Module(
    subcomponents = ShoppingCartModule_BindConfirmIdentityDialog.ConfirmIdentityDialogSubcomponent.class
)
public abstract class ShoppingCartModule_BindConfirmIdentityDialog {
  /**
   * The class is never instantiated, because it only carries abstract bindings.
   */
  private ShoppingCartModule_BindConfirmIdentityDialog() {
  }

  @Binds
  @IntoMap
  @ClassKey(ConfirmIdentityDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmIdentityDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ConfirmIdentityDialogSubcomponent extends AndroidInjector<ConfirmIdentityDialog> {
    /**
     * A factory for creating {@code ConfirmIdentityDialogSubcomponent}
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmIdentityDialog> {
    }
  }
}
