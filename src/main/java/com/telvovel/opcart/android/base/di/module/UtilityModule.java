/*
 * Dagger module binding four data and utility interfaces to their implementations. Each binding is
 * annotated @Singleton, so within the component every injection of one of these interfaces shares
 * one instance.
 */
package com.telvovel.opcart.android.base.di.module;

import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.util.UrlUtilsImpl;
import com.telvovel.opcart.commons.data.datastore.sharedprefs.OpSharedPrefsDataStoreImpl;
import com.telvovel.opcart.commons.data.repository.OpGoogleAutocompleteRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.OpUtilityRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@SuppressWarnings("unused")
public class UtilityModule {

    @Provides
    @Singleton
    public SharedPrefsDataStore providesSharedPrefsDataStore(OpSharedPrefsDataStoreImpl opSharedPrefsDataStore) {
        return opSharedPrefsDataStore;
    }

    @Provides
    @Singleton
    public OpUtilityRepository providesUtilityRepository(OpUtilityRepositoryImpl utilityRepository) {
        return utilityRepository;
    }

    @Provides
    @Singleton
    public OpGoogleAutocompleteRepository providesGoogleAutocomplete(OpGoogleAutocompleteRepositoryImpl googleAutocompleteRepository) {
        return googleAutocompleteRepository;
    }

    @Provides
    @Singleton
    public UrlUtils providesUrlUtils(UrlUtilsImpl urlUtils) {
        return urlUtils;
    }

}
