/*
 * Registers how DealsFilterDialogFragmentKt is injected: a subcomponent is declared for the
 * dialog, and its Factory is bound into Dagger's map of AndroidInjector factories under the
 * dialog's class key, so a DispatchingAndroidInjector can look it up when the dialog asks to be
 * injected.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.dialog.DealsFilterDialogFragmentKt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        DealsModuleKt_BindDealsFilterDialogFragmentKt.DealsFilterDialogFragmentKtSubcomponent.class
    }
)
public abstract class DealsModuleKt_BindDealsFilterDialogFragmentKt {
  private DealsModuleKt_BindDealsFilterDialogFragmentKt() {
  }

  // The dialog class is the map key, so the lookup must use that exact class for this entry to be
  // found.
  @Binds
  @IntoMap
  @ClassKey(DealsFilterDialogFragmentKt.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealsModuleKt_BindDealsFilterDialogFragmentKt.DealsFilterDialogFragmentKtSubcomponent.Factory builder);

  @Subcomponent
  public interface DealsFilterDialogFragmentKtSubcomponent extends AndroidInjector<DealsFilterDialogFragmentKt> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DealsFilterDialogFragmentKt> {
    }
  }
}
