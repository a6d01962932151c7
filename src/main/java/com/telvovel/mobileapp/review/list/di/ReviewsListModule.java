/*
 * Wires the reviews list screen. Each fragment it shows gets a generated injector that is a child
 * of the activity's graph. The activity is bound as the @ActivityContext Context, so injected
 * classes that need a context get the activity.
 */
package com.telvovel.mobileapp.review.list.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.review.list.activity.ReviewsListActivity;
import com.telvovel.mobileapp.review.list.fragment.ReviewsListFragment;
import com.telvovel.mobileapp.review.list.fragment.NoReviewsFragment;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The reviews screen's graph: its fragments and the activity as its context.
 */
@Module(includes = ActivityModule.class)
public abstract class ReviewsListModule {

    @ContributesAndroidInjector
    abstract ReviewsListFragment bindReviewsListFragment();

    @ContributesAndroidInjector
    abstract NoReviewsFragment bindNoReviewsFragment();

    @ContributesAndroidInjector
    abstract ReviewProductPictureFragment bindReviewProductPictureFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(ReviewsListActivity activity);
}
