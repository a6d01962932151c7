/*
 * Binds DeveloperActivity into dagger-android's per-class injector map through a @PerActivity
 * subcomponent whose bindings come from DeveloperModule.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.developer.activity.DeveloperActivity;
import com.telvovel.opcart.android.developer.di.DeveloperModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindDeveloperActivity.DeveloperActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDeveloperActivity {
  /**
   * Never instantiated; the module only declares abstract bindings.
   */
  private ActivityBuilder_BindDeveloperActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeveloperActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeveloperActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = DeveloperModule.class)
  public interface DeveloperActivitySubcomponent extends AndroidInjector<DeveloperActivity> {
    /**
     * create(activity) hands the activity instance into the new subcomponent, so DeveloperModule
     * can depend on it. A new subcomponent is made for each injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeveloperActivity> {}
  }
}
