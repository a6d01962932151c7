/*
 * Dagger module for the home activity. It includes ActivityModule, exposes the HomeActivity as its
 * activity-scoped Context, and declares an injector for HomeFragment.
 */
package com.telvovel.mobileapp.home.di;

import android.content.Context;

import com.telvovel.mobileapp.home.activity.HomeActivity;
import com.telvovel.mobileapp.home.fragment.HomeFragment;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(includes = ActivityModule.class)
public abstract class HomeModule {

    @Binds
    @ActivityContext
    @PerActivity
    abstract Context provideContext(HomeActivity activity);

    /**
     * Dagger generates HomeModule_BindHomeFragment and its subcomponent from this method.
     */
    @ContributesAndroidInjector
    abstract HomeFragment bindHomeFragment();
}
