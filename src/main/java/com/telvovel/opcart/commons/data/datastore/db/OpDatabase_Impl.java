/*
 * Supplies the concrete OpDatabase. It builds the open helper whose callback creates or drops the
 * four data tables plus room_master_table and records the schema identity, then sets up
 * invalidation tracking when the file opens. The DAO accessors hand out one shared instance of
 * each DAO implementation, all bound to this database. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.telvovel.opcart.commons.data.datastore.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room finds for {@link OpDatabase}, written like the one Room would generate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpDatabase_Impl extends OpDatabase {

    // Passed to RoomOpenHelper as the schema version of this database.
    private static final int VERSION = 1;
    // Written into room_master_table by createAllTables and passed to RoomOpenHelper, which
    // compares it with the stored value when the file is opened.
    private static final String IDENTITY_HASH = "7d2f1e0b9c4a4b6e8f3a5c1d2e9b0a47";

    // Each DAO is created lazily, at most once per database instance. volatile lets the
    // unsynchronised first check see a fully built DAO that another thread published.
    private volatile DepartmentsDao _departmentsDao;
    private volatile BrandsDao _brandsDao;
    private volatile CategoriesDao _categoriesDao;
    private volatile CrashDao _crashDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already holds the tables. The column
                // lists match the DAO INSERT statements, and featured and count are NOT NULL,
                // which the DAOs always satisfy by binding integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`id` TEXT NOT NULL, `url` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` TEXT NOT NULL, `url` TEXT, `shortName` TEXT, `fullName` TEXT, `featured` INTEGER NOT NULL, `image` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `url` TEXT, `shortName` TEXT, `fullName` TEXT, `featured` INTEGER NOT NULL, `image` TEXT, `parentId` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `crashes` (`crashId` TEXT NOT NULL, `message` TEXT, `exceptionClass` TEXT, `throwFileName` TEXT, `throwClassName` TEXT, `throwMethodName` TEXT, `throwLineNumber` INTEGER, `stacktrace` TEXT, PRIMARY KEY(`crashId`))");
                // room_master_table keeps the identity hash in a single row under a fixed id;
                // INSERT OR REPLACE keeps it to one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four data tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `departments`");
                _db.execSQL("DROP TABLE IF EXISTS `brands`");
                _db.execSQL("DROP TABLE IF EXISTS `categories`");
                _db.execSQL("DROP TABLE IF EXISTS `crashes`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is kept before the invalidation tracker is initialised on
                // it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observes the four tables so that a write to any of them notifies observers; the empty
        // maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "departments", "brands", "categories", "crashes");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since deleting and vacuuming block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `departments`");
            _db.execSQL("DELETE FROM `brands`");
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `crashes`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL is checkpointed. VACUUM runs only if no outer
            // transaction is still open, because SQLite cannot VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation needs; every list is empty
        // here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DepartmentsDao.class, DepartmentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BrandsDao.class, BrandsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CrashDao.class, CrashDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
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
    public CrashDao crashDao() {
        if (_crashDao == null) {
            synchronized (this) {
                if (_crashDao == null) _crashDao = new CrashDao_Impl(this);
            }
        }
        return _crashDao;
    }
}
