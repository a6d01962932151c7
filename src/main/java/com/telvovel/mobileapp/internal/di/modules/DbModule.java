/*
 * Builds one Room database for the singleton graph and exposes each DAO from it. The DAO providers
 * are unscoped and run on every injection, but each one takes the same singleton database.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.app.Application;

import androidx.room.Room;

import com.telvovel.opcart.commons.data.datastore.db.OpDatabase;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.CrashDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app's Room database and its DAOs. The DAOs are called from background work only, except
 * the counts the menu reads, so main-thread queries are allowed.
 */
@Module
public class DbModule {

    @Singleton
    @Provides
    OpDatabase providesDatabase(Application application) {
        // With fallbackToDestructiveMigration, a schema version change that has no migration
        // deletes and recreates the database. Rows in all its tables are lost instead of the open
        // failing.
        return Room.databaseBuilder(application, OpDatabase.class, OpDatabase.NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    BrandsDao providesBrandsDao(OpDatabase database) {
        return database.brandsDao();
    }

    @Provides
    CategoriesDao providesCategoriesDao(OpDatabase database) {
        return database.categoriesDao();
    }

    @Provides
    DepartmentsDao providesDepartmentsDao(OpDatabase database) {
        return database.departmentsDao();
    }

    @Provides
    CrashDao providesCrashDao(OpDatabase database) {
        return database.crashDao();
    }
}
