/*
 * Registers AddressFormDialogFragment for Android injection. It declares a subcomponent that
 * injects the dialog and places that subcomponent's factory into the multibound injector map under
 * the dialog's class.
 */
package com.telvovel.mobileapp.account.main.di;

import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AccountModule_BindAddressFormDialogFragment.AddressFormDialogFragmentSubcomponent.class
)
public abstract class AccountModule_BindAddressFormDialogFragment {
  private AccountModule_BindAddressFormDialogFragment() {}

  /**
   * The ClassKey must name the exact injected class, because injection looks up the factory by the
   * instance's runtime class and builds a new subcomponent from it.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressFormDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressFormDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressFormDialogFragmentSubcomponent
      extends AndroidInjector<AddressFormDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressFormDialogFragment> {}
  }
}
