/*
 * Dagger module that installs a @PerActivity subcomponent for DealsActivity. It adds that
 * subcomponent's factory to the map dagger-android consults when a DealsActivity is injected.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity;
import com.telvovel.mobileapp.catalog.deals.di.module.DealsModuleKt;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDealsActivity {
  private ActivityBuilder_BindDealsActivity() {}

  /**
   * The entry is looked up by the activity's exact class, so a subclass of DealsActivity would not
   * find it.
   */
  @Binds
  @IntoMap
  @ClassKey(DealsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = DealsModuleKt.class)
  public interface DealsActivitySubcomponent extends AndroidInjector<DealsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DealsActivity> {}
  }
}
