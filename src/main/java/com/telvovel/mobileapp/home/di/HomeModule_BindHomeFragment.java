/*
 * Dagger module generated from the @ContributesAndroidInjector method in HomeModule. It declares a
 * HomeFragment subcomponent and puts that subcomponent's factory into the injector map under the
 * HomeFragment class key. Injecting a HomeFragment looks up this entry to build the subcomponent.
 */
package com.telvovel.mobileapp.home.di;

import com.telvovel.mobileapp.home.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = HomeModule_BindHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class HomeModule_BindHomeFragment {
  /**
   * The module is used only through its abstract binding, so it is never instantiated.
   */
  private HomeModule_BindHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
