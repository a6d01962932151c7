package com.telvovel.mobileapp.review.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.review.author.activity.AuthorReviewsActivity;
import com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragment;
import com.telvovel.mobileapp.review.author.fragment.AuthorReviewsListFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * An author's reviews screen's graph: its fragments and the activity as its context.
 */
@Module(includes = ActivityModule.class)
public abstract class AuthorReviewsModule {

    /**
     * Dagger generates a subcomponent here, so this fragment can be field-injected from the
     * activity's graph.
     */
    @ContributesAndroidInjector
    abstract AuthorInfoFragment bindAuthorInfoFragment();

    /**
     * The list fragment gets its own generated subcomponent in the same way, as a child of the
     * activity's graph.
     */
    @ContributesAndroidInjector
    abstract AuthorReviewsListFragment bindAuthorReviewsListFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(AuthorReviewsActivity activity);
}
