/*
 * A Dagger module for the brands screen that pulls in ActivityModule, has Dagger build an injector
 * for BrandsFragment, and binds the activity under the ActivityContext qualifier.
 */
package com.telvovel.mobileapp.catalog.brands.di

import android.content.Context

import com.telvovel.mobileapp.catalog.brands.activity.BrandsActivity
import com.telvovel.mobileapp.catalog.brands.fragment.BrandsFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ActivityModule::class])
abstract class BrandsModule {

    /**
     * Dagger builds an injector for BrandsFragment from this declaration; nothing calls the
     * method.
     */
    @ContributesAndroidInjector
    abstract fun bindBrandsFragment(): BrandsFragment

    /**
     * Binds the activity as the activity-scoped Context.
     */
    @PerActivity
    @Binds
    @ActivityContext
    abstract fun provideContext(activity: BrandsActivity): Context
}
