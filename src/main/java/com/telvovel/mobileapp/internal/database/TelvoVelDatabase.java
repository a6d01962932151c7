package com.telvovel.mobileapp.internal.database;

import androidx.room.RoomDatabase;

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.CrashDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;

/**
 * The app's Room database: the catalog caches (brands, categories, departments) and the crashes
 * waiting to be reported. Its implementation is {@link TelvoVelDatabase_Impl}.
 */
public abstract class TelvoVelDatabase extends RoomDatabase {
    public static final String NAME = "telvovel.db";

    public abstract BrandsDao brandsDao();

    public abstract CategoriesDao categoriesDao();

    public abstract DepartmentsDao departmentsDao();

    public abstract CrashDao crashDao();
}
