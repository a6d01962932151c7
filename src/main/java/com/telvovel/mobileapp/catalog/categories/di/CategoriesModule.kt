/*
 * A Dagger module for the categories screen that pulls in ActivityModule, has Dagger build an
 * injector for CategoriesFragment, and binds the activity under the ActivityContext qualifier.
 */
package com.telvovel.mobileapp.catalog.categories.di

import android.content.Context

import com.telvovel.mobileapp.catalog.categories.activity.CategoriesActivity
import com.telvovel.mobileapp.catalog.categories.fragment.CategoriesFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ActivityModule::class])
abstract class CategoriesModule {

    /**
     * Dagger builds an injector for CategoriesFragment from this declaration; nothing calls the
     * method.
     */
    @ContributesAndroidInjector
    abstract fun bindCategoriesFragment(): CategoriesFragment

    /**
     * Binds the activity as the activity-scoped Context.
     */
    @PerActivity
    @Binds
    @ActivityContext
    abstract fun provideContext(activity: CategoriesActivity): Context
}
