// Stand-in for ActiveAndroid's com.activeandroid.Model (the library is not served by the
// registry): a row of the table that the subclass's @Table names; save inserts it (or updates it
// once it has an id), delete removes it.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts this row, or updates it when it was saved or loaded before; returns its id. */
    public final Long save() {
        // This stub keeps no entity cache and sends no content-change notification;
        // ActiveAndroid's save and delete update its cache and notify the model's URI.
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.openDatabase(table);
        if (mId == null) {
            mId = db.insert(TableInfo.quote(table.getTableName()), null, table.toValues(this));
        } else {
            db.update(TableInfo.quote(table.getTableName()), table.toValues(this),
                    TableInfo.quote(table.getIdName()) + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        TableInfo table = TableInfo.of(getClass());
        ActiveAndroid.openDatabase(table).delete(TableInfo.quote(table.getTableName()),
                TableInfo.quote(table.getIdName()) + " = ?", new String[]{getId().toString()});
    }

    /** Fills this row from the cursor's current position. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo table = TableInfo.of(getClass());
        int idIndex = cursor.getColumnIndex(table.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        table.load(this, cursor);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && mId != null) {
            Model other = (Model) obj;
            return mId.equals(other.mId) && TableInfo.of(getClass()).getTableName()
                    .equals(TableInfo.of(other.getClass()).getTableName());
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return 31 * (mId == null ? super.hashCode() : mId.hashCode())
                + TableInfo.of(getClass()).getTableName().hashCode();
    }
}
