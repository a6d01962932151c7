/*
 * Dagger module for the categories menu fragment that adds an activity Context binding on top of
 * FragmentModule.
 */
package com.telvovel.mobileapp.internal.menu.di

import android.content.Context

import com.telvovel.mobileapp.internal.di.modules.FragmentModule
import com.telvovel.mobileapp.internal.menu.fragment.MenuCategoriesFragment
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext

import dagger.Module
import dagger.Provides

@Module(includes = [FragmentModule::class])
class MenuCategoryFragmentModule {
    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so this binding
     * resolves only while it is attached.
     */
    @Provides
    @ActivityContext
    fun provideContext(fragment: MenuCategoriesFragment): Context = fragment.requireActivity()
}
