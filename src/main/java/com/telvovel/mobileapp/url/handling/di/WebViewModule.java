/*
 * Binds the web view activity as the @ActivityContext Context of its activity-scoped graph, on top
 * of what ActivityModule provides.
 */
package com.telvovel.mobileapp.url.handling.di;

import android.content.Context;

import com.telvovel.mobileapp.url.handling.activity.WebViewActivity;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

/**
 * Activity-scoped bindings for the in-app web view screen.
 */
@Module(includes = ActivityModule.class)
public abstract class WebViewModule {

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(WebViewActivity activity);
}
