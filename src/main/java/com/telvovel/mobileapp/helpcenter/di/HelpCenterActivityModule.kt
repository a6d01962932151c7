/*
 * Gives the help center activity's graph its activity-scoped Context and makes both fragments
 * injectable.
 */
package com.telvovel.mobileapp.helpcenter.di

import android.content.Context
import com.telvovel.mobileapp.helpcenter.activity.HelpCenterActivity
import com.telvovel.mobileapp.helpcenter.fragment.HelpCenterFragment
import com.telvovel.mobileapp.helpcenter.fragment.HelpCenterHtmlPageFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Bindings of the help center activity and its two screens (the help center and an HTML page).
 */
@Module(includes = [ActivityModule::class])
abstract class HelpCenterActivityModule {

    /**
     * Binds the activity itself as the ActivityContext Context, one instance per activity scope,
     * so injections with that qualifier receive this activity.
     */
    @ActivityContext
    @PerActivity
    @Binds
    abstract fun provideContext(activity: HelpCenterActivity): Context

    /**
     * Each of these creates a subcomponent so the fragment can receive its own injections.
     */
    @ContributesAndroidInjector
    abstract fun bindHelpCenterFragment(): HelpCenterFragment

    @ContributesAndroidInjector
    abstract fun bindHelpCenterHtmlPageFragment(): HelpCenterHtmlPageFragment
}
