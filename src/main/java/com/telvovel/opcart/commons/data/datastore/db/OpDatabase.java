/*
 * Binds the four DAOs to one database file named by NAME. Callers get each DAO from these
 * accessors, and OpDatabase_Impl supplies the schema and the instances.
 */
package com.telvovel.opcart.commons.data.datastore.db;

import androidx.room.RoomDatabase;

/**
 * The app's local database: catalog caches (departments, brands, categories) and recorded crashes.
 * Built with Room.databaseBuilder(context, OpDatabase.class, NAME).
 */
public abstract class OpDatabase extends RoomDatabase {

    public static final String NAME = "telvovel.db";

    public abstract DepartmentsDao departmentsDao();

    public abstract BrandsDao brandsDao();

    public abstract CategoriesDao categoriesDao();

    public abstract CrashDao crashDao();
}
