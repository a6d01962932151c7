/*
 * Registers how AllDealsFragment is injected: the module declares a subcomponent, and that
 * subcomponent's Factory goes into Dagger's map of AndroidInjector factories under the
 * AllDealsFragment class key, where a DispatchingAndroidInjector finds it by the fragment's class.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.fragment.AllDealsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        DealsModuleKt_BindAllDealsFragment.AllDealsFragmentSubcomponent.class
    }
)
public abstract class DealsModuleKt_BindAllDealsFragment {
  // Private so the abstract module is never instantiated; Dagger reads only its annotations.
  private DealsModuleKt_BindAllDealsFragment() {
  }

  // The Factory argument becomes the map value; a second binding with the same class key would
  // make the graph fail.
  @Binds
  @IntoMap
  @ClassKey(AllDealsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealsModuleKt_BindAllDealsFragment.AllDealsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AllDealsFragmentSubcomponent extends AndroidInjector<AllDealsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllDealsFragment> {
    }
  }
}
