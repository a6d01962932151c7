/*
 * Registers how DealsSectionFragment is injected: a subcomponent is declared for the fragment, and
 * its Factory is bound into Dagger's map of AndroidInjector factories keyed by
 * DealsSectionFragment, letting a DispatchingAndroidInjector find it by class.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.fragment.DealsSectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        DealsModuleKt_BindDealsSectionFragment.DealsSectionFragmentSubcomponent.class
    }
)
public abstract class DealsModuleKt_BindDealsSectionFragment {
  private DealsModuleKt_BindDealsSectionFragment() {
  }

  // Binds the subcomponent Factory, which Dagger builds from the subcomponent listed above, as
  // this key's value.
  @Binds
  @IntoMap
  @ClassKey(DealsSectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealsModuleKt_BindDealsSectionFragment.DealsSectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DealsSectionFragmentSubcomponent extends AndroidInjector<DealsSectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DealsSectionFragment> {
    }
  }
}
