/*
 * Dagger module for the search activity. It binds the activity as the activity-scoped Context,
 * binds the product repository interface to its implementation, and builds a DatabaseHelper from
 * that context. It also registers the three search fragments for Android injection and includes
 * ActivityModule's bindings.
 */
package com.telvovel.mobileapp.catalog.search.di;

import android.content.Context;

import com.telvovel.mobileapp.catalog.search.activity.SearchActivity;
import com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragment;
import com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragment;
import com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragment;
import com.telvovel.mobileapp.internal.database.DatabaseHelper;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.commons.data.repository.OpProductRepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpProductRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module(includes = ActivityModule.class)
public abstract class SearchModule {

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(SearchActivity activity);

    /**
     * Requests for OpProductRepository get the OpProductRepositoryImpl instance, shared within the
     * activity scope.
     */
    @PerActivity
    @Binds
    abstract OpProductRepository provideProductRepository(OpProductRepositoryImpl opProductRepository);

    /**
     * One DatabaseHelper per activity scope, created from the activity context rather than the
     * application context.
     */
    @PerActivity
    @Provides
    static DatabaseHelper providesDatabaseHelper(@ActivityContext Context context) {
        return new DatabaseHelper(context);
    }

    // fragments
    @ContributesAndroidInjector
    abstract SearchSuggestionsFragment bindSearchSuggestionsFragment();

    /**
     * Each of these declarations gives the fragment its own subcomponent, so it can be injected
     * with bindings from this activity's graph.
     */
    @ContributesAndroidInjector
    abstract RecentSearchesFragment bindRecentSearchesFragment();

    @ContributesAndroidInjector
    abstract RecommendedProductsFragment bindRecommendedProductsFragment();
}
