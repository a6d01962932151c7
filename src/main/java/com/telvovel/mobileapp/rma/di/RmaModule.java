package com.telvovel.mobileapp.rma.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.rma.activity.RmaActivity;
import com.telvovel.mobileapp.rma.fragment.RmaConfirmationFragment;
import com.telvovel.mobileapp.rma.fragment.RmaSearchOrderFragment;
import com.telvovel.mobileapp.rma.fragment.RmaSelectItemsFragment;
import com.telvovel.mobileapp.rma.fragment.RmaSelectReturnMethodFragment;
import com.telvovel.mobileapp.rma.fragment.RmaSelectReturnReasonFragment;
import com.telvovel.mobileapp.rma.fragment.RmaStatusFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The return (RMA) wizard: RmaActivity and the steps it shows, which share one RmaViewModel
 * through the activity.
 */
@Module(includes = ActivityModule.class)
public abstract class RmaModule {

    @ContributesAndroidInjector
    abstract RmaSearchOrderFragment bindRmaSearchOrderFragment();

    @ContributesAndroidInjector
    abstract RmaSelectItemsFragment bindRmaSelectItemsFragment();

    @ContributesAndroidInjector
    abstract RmaSelectReturnReasonFragment bindRmaSelectReturnReasonFragment();

    @ContributesAndroidInjector
    abstract RmaSelectReturnMethodFragment bindRmaSelectReturnMethodFragment();

    @ContributesAndroidInjector
    abstract RmaConfirmationFragment bindRmaConfirmationFragment();

    @ContributesAndroidInjector
    abstract RmaStatusFragment bindRmaStatusFragment();

    @PerActivity
    @ActivityContext
    @Binds
    abstract Context provideContext(RmaActivity activity);
}
