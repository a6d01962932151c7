// Stand-in for ActiveAndroid's com.activeandroid.query.From (the library is not served by the
// registry): the rest of a Select or Delete (where with "?" arguments, order, limit) and its
// execution. Arguments are bound as parameters, never written into the SQL. A Delete with an order
// or a limit removes the rows that the same Select would return (by id), so it runs on any SQLite.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class From<T extends Model> {

    private final Class<T> mType;

    private final boolean mDelete;

    private String mWhere;

    private final List<String> mArguments = new ArrayList<>();

    private String mOrderBy;

    private String mLimit;

    From(Class<T> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /** Adds a condition (joined to earlier ones with AND); each "?" takes the next argument. */
    public From<T> where(String clause, Object... args) {
        mWhere = mWhere == null ? clause : "(" + mWhere + ") AND (" + clause + ")";
        if (args != null) {
            for (Object arg : args) {
                mArguments.add(argument(arg));
            }
        }
        return this;
    }

    public From<T> orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From<T> limit(int limit) {
        mLimit = String.valueOf(limit);
        return this;
    }

    /** Select: the matching rows; Delete: removes them and returns null. */
    public List<T> execute() {
        TableInfo table = TableInfo.of(mType);
        SQLiteDatabase db = ActiveAndroid.openDatabase(table);
        if (mDelete) {
            db.execSQL(deleteSql(table), mArguments.toArray());
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(selectSql(table, "*", true), mArguments.toArray(new String[0]))) {
            // Every row becomes a new object made through the no-argument constructor, whereas
            // ActiveAndroid hands back the object it already caches for that id, so two queries
            // here give two different objects for the same row.
            Constructor<T> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mType.getName(), e);
        }
        return rows;
    }

    /** Select: the first matching row, or null; Delete: removes the first one and returns null. */
    public T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        TableInfo table = TableInfo.of(mType);
        SQLiteDatabase db = ActiveAndroid.openDatabase(table);
        try (Cursor cursor = db.rawQuery(selectSql(table, "COUNT(*)", false), mArguments.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private String selectSql(TableInfo table, String columns, boolean ordered) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(TableInfo.quote(table.getTableName()));
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (ordered && mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit);
        }
        return sql.toString();
    }

    private String deleteSql(TableInfo table) {
        String name = TableInfo.quote(table.getTableName());
        if (mOrderBy == null && mLimit == null) {
            return "DELETE FROM " + name + (mWhere != null ? " WHERE " + mWhere : "");
        }
        String id = TableInfo.quote(table.getIdName());
        return "DELETE FROM " + name + " WHERE " + id + " IN (" + selectSql(table, id, true) + ")";
    }

    /** A query argument as SQLite compares it with the stored column value. */
    private static String argument(Object arg) {
        if (arg instanceof Boolean) {
            return (Boolean) arg ? "1" : "0";
        }
        if (arg instanceof Date) {
            return String.valueOf(((Date) arg).getTime());
        }
        if (arg instanceof Model) {
            return String.valueOf(((Model) arg).getId());
        }
        return String.valueOf(arg);
    }
}
