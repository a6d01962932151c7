package com.telvovel.mobileapp.internal.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao_Impl;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao_Impl;
import com.telvovel.opcart.commons.data.datastore.db.CrashDao;
import com.telvovel.opcart.commons.data.datastore.db.CrashDao_Impl;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of {@link TelvoVelDatabase}, in the form Room's compiler writes it: the
 * tables hold the columns the DAOs read and write.
 */
public final class TelvoVelDatabase_Impl extends TelvoVelDatabase {
    private static final String[] TABLES = {"brands", "categories", "departments", "crashes"};

    private volatile BrandsDao _brandsDao;
    private volatile CategoriesDao _categoriesDao;
    private volatile DepartmentsDao _departmentsDao;
    private volatile CrashDao _crashDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` TEXT NOT NULL, `url` TEXT, "
                                + "`shortName` TEXT, `fullName` TEXT, `featured` INTEGER NOT NULL, `image` TEXT, "
                                + "`count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `url` TEXT, "
                                + "`shortName` TEXT, `fullName` TEXT, `featured` INTEGER NOT NULL, `image` TEXT, "
                                + "`parentId` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`id` TEXT NOT NULL, `url` TEXT, "
                                + "`shortName` TEXT, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `crashes` (`crashId` TEXT NOT NULL, `message` TEXT, "
                                + "`exceptionClass` TEXT, `throwFileName` TEXT, `throwClassName` TEXT, "
                                + "`throwMethodName` TEXT, `throwLineNumber` INTEGER, `stacktrace` TEXT, "
                                + "PRIMARY KEY(`crashId`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'telvovel-db-1')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        for (String table : TABLES) {
                            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (Callback callback : mCallbacks) {
                                callback.onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (Callback callback : mCallbacks) {
                                callback.onOpen(db);
                            }
                        }
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "telvovel-db-1", "telvovel-db-1");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(BrandsDao.class, Collections.emptyList());
        converters.put(CategoriesDao.class, Collections.emptyList());
        converters.put(DepartmentsDao.class, Collections.emptyList());
        converters.put(CrashDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>(Arrays.<Migration>asList());
    }

    @Override
    public BrandsDao brandsDao() {
        if (_brandsDao == null) {
            synchronized (this) {
                if (_brandsDao == null) _brandsDao = new BrandsDao_Impl(this);
            }
        }
        return _brandsDao;
    }

    @Override
    public CategoriesDao categoriesDao() {
        if (_categoriesDao == null) {
            synchronized (this) {
                if (_categoriesDao == null) _categoriesDao = new CategoriesDao_Impl(this);
            }
        }
        return _categoriesDao;
    }

    @Override
    public DepartmentsDao departmentsDao() {
        if (_departmentsDao == null) {
            synchronized (this) {
                if (_departmentsDao == null) _departmentsDao = new DepartmentsDao_Impl(this);
            }
        }
        return _departmentsDao;
    }

    @Override
    public CrashDao crashDao() {
        if (_crashDao == null) {
            synchronized (this) {
                if (_crashDao == null) _crashDao = new CrashDao_Impl(this);
            }
        }
        return _crashDao;
    }
}
