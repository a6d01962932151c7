/*
 * Dagger module for SafeHomeActivity that binds its own implementations for session, analytics,
 * utility, URL, pictures and fingerprint services instead of including ActivityModule. Most
 * bindings are @PerActivity, so each is created once per activity and shared with the home
 * fragment injector generated here. The catalog repository it provides uses a data store with a
 * fixed base URL, and the home view-model factory receives that repository.
 */
package com.telvovel.mobileapp.home.di

import android.content.Context
import com.github.kittinunf.fuel.core.FuelManager
import com.telvovel.mobileapp.home.activity.SafeHomeActivity
import com.telvovel.mobileapp.home.fragment.HomeFragmentKt
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactoryKt
import com.telvovel.mobileapp.internal.session.TelvovelSession
import com.telvovel.mobileapp.internal.session.TelvovelSessionImpl
import com.telvovel.mobileapp.internal.web.CustomTabsManager
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.manager.impl.PicturesManagerImpl
import com.telvovel.opcart.android.base.util.FingerprintHelper
import com.telvovel.opcart.android.base.util.FingerprintHelperImpl
import com.telvovel.opcart.android.base.util.UrlUtils
import com.telvovel.opcart.android.base.util.UrlUtilsImpl
import com.telvovel.opcart.commons.data.datastore.api.ApiDataStoreImpl
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao
import com.telvovel.opcart.commons.data.repository.analytics.AnalyticsRepositoryImpl
import com.telvovel.opcart.commons.data.repository.catalog.CatalogRepositoryImpl
import com.telvovel.opcart.commons.data.repository.utils.UtilityRepositoryImpl
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlinx.coroutines.CoroutineDispatcher

@Module
abstract class SafeHomeModule {

    @PerActivity
    @Binds
    @ActivityContext
    abstract fun provideContext(safeHomeActivity: SafeHomeActivity): Context

    @PerActivity
    @Binds
    abstract fun provideTelvovelSession(telvovelSessionImpl: TelvovelSessionImpl): TelvovelSession

    @PerActivity
    @Binds
    abstract fun provideAnalyticsRepository(analyticsRepositoryImpl: AnalyticsRepositoryImpl): AnalyticsRepository

    @PerActivity
    @Binds
    abstract fun provideUtilityRepository(utilityRepositoryImpl: UtilityRepositoryImpl): UtilityRepository

    @PerActivity
    @Binds
    abstract fun provideUrlUtils(urlUtilsImpl: UrlUtilsImpl): UrlUtils

    @PerActivity
    @Binds
    abstract fun providePicturesManager(picturesManagerImpl: PicturesManagerImpl): PicturesManager

    @ContributesAndroidInjector
    abstract fun bindHomeFragment(): HomeFragmentKt

    companion object {
        /**
         * The parameter order differs from the constructor's; Dagger matches parameters by type,
         * and the call passes config before catalog to fit HomeViewModelFactoryKt.
         */
        @PerActivity
        @Provides
        fun provideHomeVmFactory(
            coroutineDispatcher: CoroutineDispatcher,
            catalog: CatalogRepository,
            config: ConfigurationRepository,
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

        /**
         * Scoped per activity, so the repository and its anonymous data store are built once and
         * the same instance reaches the view-model factory.
         */
        @PerActivity
        @Provides
        fun provideCatalogRepository(
            sessionFactory: SessionStrategyFactory,
            sessionDataStore: OpSessionDataStore,
            fuel: FuelManager
        ): CatalogRepository {
            // Data store pinned to a fixed shop base URL
            return CatalogRepositoryImpl(object : ApiDataStoreImpl(fuel, sessionDataStore) {
                // Because this is a property override, reads of baseApiUrl on this instance
                // dispatch to this getter and return the constant instead of the inherited value.
                override val baseApiUrl: String
                    get() = "https://shop.example/"
            }, sessionFactory)
        }

        /**
         * Built with the activity rather than the application context, and scoped so there is one
         * helper per activity.
         */
        @PerActivity
        @Provides
        fun provideFingerprintHelper(@ActivityContext context: Context, dataStore: SharedPrefsDataStore): FingerprintHelper =
            FingerprintHelperImpl(context, dataStore)

        /**
         * Unscoped, so Dagger builds a new CustomTabsManager for every injection; the return type
         * is inferred from the constructor call.
         */
        @Provides
        fun providesCustomTabsManager(@ActivityContext context: Context) = CustomTabsManager(context)
    }
}
