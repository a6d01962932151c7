// Stand-in for ActiveAndroid's com.activeandroid.ActiveAndroid (the library is not served by the
// registry): a small replacement over android.database.sqlite. initialize opens the app's database
// ("Application.db", ActiveAndroid's default name); each Model table is created on first use from
// its @Table and @Column declarations.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    static final String DATABASE_NAME = "Application.db";

    /**
     * Fixed here, whereas ActiveAndroid reads the database version and name from the manifest's
     * AA_DB_VERSION and AA_DB_NAME.
     */
    private static final int DATABASE_VERSION = 1;

    private static Context sContext;

    private static SQLiteOpenHelper sHelper;

    /** Model classes whose table was created in the open database. */
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens the database of the given application. Calling it again with the same application
     * keeps the open database; another application (a new process, or a new test) gets its own.
     */
    public static synchronized void initialize(Context context) {
        Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (application == sContext) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sContext = application;
        sCreatedTables.clear();
        sHelper = new SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each Model class.
            }

            // Empty in this stub; ActiveAndroid's own helper runs the app's migration scripts on
            // upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The open database, with the table of the given Model class created if it was not yet. */
    public static synchronized SQLiteDatabase openDatabase(TableInfo table) {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sCreatedTables.add(table.getType())) {
            db.execSQL(table.createTableSql());
        }
        return db;
    }
}
