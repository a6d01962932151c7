/*
 * Keeps up to ten searches in one SQLite table, reads them back by descending _id, and trims the
 * table after each save. AUTOINCREMENT ids only grow, so a higher id always means a later insert,
 * and both the read order and the trim depend on that. A save runs its delete, insert and trim in
 * one transaction. Two rows count as the same search when keyword, scope id and scope type match.
 * A null scope field is compared as an empty string.
 */
package com.telvovel.mobileapp.internal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The guest's recent searches, kept on the device (a customer's are kept by the store). The newest
 * search comes first; searching for the same keyword in the same scope again moves it to the top.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "recent_searches.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * This cap is used both as the read limit and as the trim size. After an eleventh save, the
     * row with the lowest id is removed.
     */
    private static final int MAX_RECENT_SEARCHES = 10;

    private static final String TABLE = "recent_searches";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_KEYWORD = "keyword";
    private static final String COLUMN_SCOPE_ID = "scope_id";
    private static final String COLUMN_SCOPE_TYPE = "scope_type";
    private static final String COLUMN_SCOPE_NAME = "scope_name";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_KEYWORD + " TEXT NOT NULL, "
                + COLUMN_SCOPE_ID + " TEXT, "
                + COLUMN_SCOPE_TYPE + " TEXT, "
                + COLUMN_SCOPE_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every stored search before recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public List<OpRecentSearch> getGuestRecentSearches() {
        List<OpRecentSearch> result = new ArrayList<>();
        // Rows come back newest first, at most MAX_RECENT_SEARCHES of them. Try-with-resources
        // closes the cursor even if a column lookup throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null,
                COLUMN_ID + " DESC", String.valueOf(MAX_RECENT_SEARCHES))) {
            while (cursor.moveToNext()) {
                OpRecentSearch search = new OpRecentSearch();
                search.setKeyword(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_KEYWORD)));
                search.setScopeId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SCOPE_ID)));
                // The stored scope type is the enum's value string, or an empty string when none
                // was set (see scopeValue); lookup turns it back into a ScopeType.
                search.setScopeType(OpRecentSearch.ScopeType.lookup(
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SCOPE_TYPE))));
                search.setScopeName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SCOPE_NAME)));
                result.add(search);
            }
        }
        return result;
    }

    public void saveRecentSearch(OpRecentSearch search) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting the earlier copy first is what moves a repeated search to the top. The new
            // row then gets a higher id than every remaining row.
            delete(db, search);
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEYWORD, search.getKeyword());
            values.put(COLUMN_SCOPE_ID, search.getScopeId());
            // This stores the same string that delete compares against, so a later save or remove
            // of this search finds the row.
            values.put(COLUMN_SCOPE_TYPE, scopeValue(search));
            values.put(COLUMN_SCOPE_NAME, search.getScopeName());
            // The new row gets an id above every existing one. For example, with ids 5 to 14
            // stored it becomes 15, and the trim below keeps 6 to 15 and drops 5.
            db.insert(TABLE, null, values);
            // Only the newest searches are kept.
            db.execSQL("DELETE FROM " + TABLE + " WHERE " + COLUMN_ID + " NOT IN (SELECT " + COLUMN_ID
                    + " FROM " + TABLE + " ORDER BY " + COLUMN_ID + " DESC LIMIT ?)",
                    new Object[]{MAX_RECENT_SEARCHES});
            // Without this mark, endTransaction rolls back, so an exception in any step leaves the
            // table as it was.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void removeRecentSearch(OpRecentSearch search) {
        delete(getWritableDatabase(), search);
    }

    public void removeAllRecentSearches() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Matches on keyword, scope id and scope type; scope name is not compared. IFNULL turns stored
     * NULLs into '' so they equal the '' passed for a null id or type.
     */
    private static void delete(SQLiteDatabase db, OpRecentSearch search) {
        db.delete(TABLE, COLUMN_KEYWORD + " = ? AND IFNULL(" + COLUMN_SCOPE_ID + ", '') = ? AND IFNULL("
                        + COLUMN_SCOPE_TYPE + ", '') = ?",
                new String[]{search.getKeyword(), search.getScopeId() == null ? "" : search.getScopeId(),
                        scopeValue(search)});
    }

    /**
     * The empty string for a null type is what keeps inserts consistent with the IFNULL comparison
     * in delete.
     */
    private static String scopeValue(OpRecentSearch search) {
        return search.getScopeType() == null ? "" : search.getScopeType().getValue();
    }
}
