/*
 * Registers how GuestCheckoutPaymentMethodDialog is injected. A subcomponent able to inject the
 * dialog is declared, and its factory is bound into the injector map under the dialog's class,
 * which the Android injector uses to resolve it.
 */
package com.telvovel.mobileapp.checkout.di;

import com.telvovel.mobileapp.checkout.dialog.GuestCheckoutPaymentMethodDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CheckoutModule_BindGuestCheckoutPaymentMethodDialog.GuestCheckoutPaymentMethodDialogSubcomponent.class)
public abstract class CheckoutModule_BindGuestCheckoutPaymentMethodDialog {

  /**
   * Only abstract declarations live here, so instantiation is blocked.
   */
  private CheckoutModule_BindGuestCheckoutPaymentMethodDialog() {
  }

  @Binds
  @IntoMap
  @ClassKey(GuestCheckoutPaymentMethodDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestCheckoutPaymentMethodDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface GuestCheckoutPaymentMethodDialogSubcomponent extends AndroidInjector<GuestCheckoutPaymentMethodDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuestCheckoutPaymentMethodDialog> {
    }
  }
}
