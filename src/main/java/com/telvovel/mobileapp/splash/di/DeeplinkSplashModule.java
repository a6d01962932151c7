/*
 * Binds DeepLinkSplashScreenActivity as the activity-scoped @ActivityContext Context, so the
 * bindings that ActivityModule adds get this activity.
 */
package com.telvovel.mobileapp.splash.di;

import android.content.Context;

import com.telvovel.mobileapp.splash.activity.DeepLinkSplashScreenActivity;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

/**
 * Activity-scoped bindings for the deep-link splash screen, apart from SplashModule; ActivityModule gives the navigation it routes links through.
 */
@Module(includes = ActivityModule.class)
public abstract class DeeplinkSplashModule {

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(DeepLinkSplashScreenActivity activity);
}
