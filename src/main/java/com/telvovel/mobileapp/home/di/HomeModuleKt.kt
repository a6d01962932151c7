/*
 * Dagger module for HomeActivityKt that binds the activity as the activity-qualified Context,
 * generates an injector for HomeFragmentKt, and provides one home view-model factory per activity.
 * The factory's Context parameter is filled by the provideContext binding, so the factory receives
 * the activity itself. Its remaining dependencies come from the included ActivityModule or
 * elsewhere in the graph.
 */
package com.telvovel.mobileapp.home.di

import android.content.Context
import com.telvovel.mobileapp.home.activity.HomeActivityKt
import com.telvovel.mobileapp.home.fragment.HomeFragmentKt
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactoryKt
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlinx.coroutines.CoroutineDispatcher

@Module(includes = [ActivityModule::class])
abstract class HomeModuleKt {

    @PerActivity
    @Binds
    @ActivityContext
    abstract fun provideContext(homeActivity: HomeActivityKt): Context

    @ContributesAndroidInjector
    abstract fun bindHomeFragment(): HomeFragmentKt

    companion object {
        /**
         * Passes each argument straight through in the constructor's order, so one factory
         * instance is shared within the activity scope.
         */
        @PerActivity
        @Provides
        fun provideHomeVmFactory(
            coroutineDispatcher: CoroutineDispatcher,
            config: ConfigurationRepository,
            catalog: CatalogRepository,
            brandsDao: BrandsDao,
            categoriesDao: CategoriesDao,
            departmentsDao: DepartmentsDao,
            @ActivityContext context: Context
        ): HomeViewModelFactoryKt = HomeViewModelFactoryKt(
            coroutineDispatcher,
            config,
            catalog,
            brandsDao,
            categoriesDao,
            departmentsDao,
            context
        )
    }
}
