/*
 * Registers the injector for ConfirmIdentityDialogKt. It declares a subcomponent for that class
 * and binds the subcomponent's factory into the AndroidInjector factory map under
 * ConfirmIdentityDialogKt.class.
 */
package com.telvovel.mobileapp.cart.di;

import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKt;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ShoppingCartModuleKt_BindConfirmIdentityDialogKt.ConfirmIdentityDialogKtSubcomponent.class
)
public abstract class ShoppingCartModuleKt_BindConfirmIdentityDialogKt {
  /**
   * The class holds only abstract bindings, so it is never instantiated.
   */
  private ShoppingCartModuleKt_BindConfirmIdentityDialogKt() {
  }

  /**
   * This entry is keyed by ConfirmIdentityDialogKt.class, a different key from
   * ConfirmIdentityDialog's entry, so the two map entries stay apart.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfirmIdentityDialogKt.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmIdentityDialogKtSubcomponent.Factory builder);

  @Subcomponent
  public interface ConfirmIdentityDialogKtSubcomponent extends AndroidInjector<ConfirmIdentityDialogKt> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmIdentityDialogKt> {
    }
  }
}
