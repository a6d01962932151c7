/*
 * Makes InfoPageActivity the ActivityContext Context of its graph and lets InfoPageFragment be
 * injected.
 */
package com.telvovel.mobileapp.infopage.di;

import android.content.Context;

import com.telvovel.mobileapp.infopage.activity.InfoPageActivity;
import com.telvovel.mobileapp.infopage.fragment.InfoPageFragment;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Activity-scoped bindings for the info page screen and the page fragment it shows.
 */
@Module(includes = ActivityModule.class)
public abstract class InfoPageActivityModule {

    /**
     * One binding per activity scope: the activity instance itself answers every ActivityContext
     * Context request.
     */
    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(InfoPageActivity activity);

    /**
     * Creates a subcomponent so the fragment can receive injections.
     */
    @ContributesAndroidInjector
    abstract InfoPageFragment bindInfoPageFragment();
}
