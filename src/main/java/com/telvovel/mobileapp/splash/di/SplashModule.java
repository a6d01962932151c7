/*
 * Binds SplashScreenActivity as the single @ActivityContext Context for its graph.
 */
package com.telvovel.mobileapp.splash.di;

import android.content.Context;

import com.telvovel.mobileapp.splash.activity.SplashScreenActivity;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

/**
 * Activity-scoped bindings for the launcher's splash screen; ActivityModule gives the rest.
 */
@Module(includes = ActivityModule.class)
public abstract class SplashModule {

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(SplashScreenActivity activity);
}
