/*
 * Wires the single review screen. The product picture fragment gets an injector under this
 * activity. The activity itself is the @ActivityContext Context, with one per activity.
 */
package com.telvovel.mobileapp.review.single.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.review.single.activity.SingleReviewActivity;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The single review screen's graph: its product picture pane and the activity as its context.
 */
@Module(includes = ActivityModule.class)
public abstract class SingleReviewModule {

    /**
     * The same fragment class is also bound in the list and write screens' modules. Each
     * activity's graph needs its own entry to inject it.
     */
    @ContributesAndroidInjector
    abstract ReviewProductPictureFragment bindReviewProductPictureFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(SingleReviewActivity activity);
}
