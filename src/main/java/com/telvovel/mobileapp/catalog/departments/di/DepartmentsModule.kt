/*
 * A Dagger module for DepartmentsActivity. It includes ActivityModule, creates an injector for
 * DepartmentsFragment, and binds the activity as the per-activity context.
 */
package com.telvovel.mobileapp.catalog.departments.di

import android.content.Context

import com.telvovel.mobileapp.catalog.departments.activity.DepartmentsActivity
import com.telvovel.mobileapp.catalog.departments.fragment.DepartmentsFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ActivityModule::class])
abstract class DepartmentsModule {

    /**
     * Generates a subcomponent so DepartmentsFragment is injected from this activity's graph.
     */
    @ContributesAndroidInjector
    abstract fun bindDepartmentsFragment(): DepartmentsFragment

    /**
     * Binds the activity as the activity-scoped Context.
     */
    @PerActivity
    @Binds
    @ActivityContext
    abstract fun provideContext(activity: DepartmentsActivity): Context
}
