/*
 * Registers how AddressFormDialogFragment is injected. A subcomponent able to inject that fragment
 * is declared, and its factory is added to the multibound injector map under the fragment's class,
 * where the Android injector looks it up.
 */
package com.telvovel.mobileapp.checkout.di;

import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CheckoutModule_BindAddressFormDialogFragment.AddressFormDialogFragmentSubcomponent.class)
public abstract class CheckoutModule_BindAddressFormDialogFragment {

  /**
   * Holds only abstract binding declarations, so it is never instantiated.
   */
  private CheckoutModule_BindAddressFormDialogFragment() {
  }

  /**
   * The class key must match the fragment's runtime class exactly for the lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressFormDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressFormDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressFormDialogFragmentSubcomponent extends AndroidInjector<AddressFormDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressFormDialogFragment> {
    }
  }
}
