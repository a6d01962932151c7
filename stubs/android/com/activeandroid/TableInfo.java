// Part of the stand-in for ActiveAndroid (the library is not served by the registry): what a Model
// class stores - table name from @Table, id column, and one column per @Column field (the field's
// name when the annotation names none). Fields of a type with no SQLite mapping (e.g. a List,
// which ActiveAndroid only stores with a registered type serializer) get no column.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> sTableInfos = new HashMap<>();

    private final Class<? extends Model> mType;

    private final String mTableName;

    private final String mIdName;

    private final Map<Field, String> mColumnNames = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : type.getSimpleName();
        mIdName = table != null ? table.id() : Table.DEFAULT_ID_NAME;
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                // Unlike ActiveAndroid, which stores a field of a Model type as an INTEGER
                // reference to that row's id and an enum as its name in TEXT, such fields get no
                // column here, because sqlType returns null for them.
                if (column == null || Modifier.isStatic(field.getModifiers())
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                mColumnNames.put(field, TextUtils.isEmpty(column.name()) ? field.getName() : column.name());
            }
        }
    }

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = sTableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTableInfos.put(type, info);
        }
        return info;
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    String createTableSql() {
        List<String> definitions = new ArrayList<>();
        definitions.add(quote(mIdName) + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            StringBuilder definition = new StringBuilder(quote(entry.getValue()))
                    .append(' ').append(sqlType(entry.getKey().getType()));
            Column column = entry.getKey().getAnnotation(Column.class);
            if (column.unique()) {
                definition.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
            definitions.add(definition.toString());
        }
        return "CREATE TABLE IF NOT EXISTS " + quote(mTableName) + " ("
                + TextUtils.join(", ", definitions) + ")";
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            String column = entry.getValue();
            Object value;
            try {
                value = entry.getKey().get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    void load(Model model, Cursor cursor) {
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            int index = cursor.getColumnIndex(entry.getValue());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Field field = entry.getKey();
            Class<?> type = field.getType();
            Object value;
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** SQLite type of a field type, or null when the type is not stored. */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    public static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }
}
