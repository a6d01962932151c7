/*
 * Wires the write-a-review screen. Each listed fragment and the dialog get a generated child
 * injector of the activity's graph, so they can draw on whatever ActivityModule and the activity
 * provide. The activity is bound as the @ActivityContext Context, with one instance per activity.
 */
package com.telvovel.mobileapp.review.write.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.mobileapp.review.write.activity.WriteReviewActivity;
import com.telvovel.mobileapp.review.write.fragment.WriteReviewFragment;
import com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment;
import com.telvovel.mobileapp.review.write.dialog.AuthorizationDialog;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The write-a-review screen's graph: its fragments, the sign-in choice dialog and the activity as its context.
 */
@Module(includes = ActivityModule.class)
public abstract class WriteReviewModule {

    @ContributesAndroidInjector
    abstract WriteReviewFragment bindWriteReviewFragment();

    @ContributesAndroidInjector
    abstract WriteReviewConfirmationFragment bindWriteReviewConfirmationFragment();

    /**
     * The dialog needs its own entry like the fragments do; without it, it could not be injected
     * while shown over this activity.
     */
    @ContributesAndroidInjector
    abstract AuthorizationDialog bindAuthorizationDialog();

    @ContributesAndroidInjector
    abstract ReviewProductPictureFragment bindReviewProductPictureFragment();

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(WriteReviewActivity activity);
}
