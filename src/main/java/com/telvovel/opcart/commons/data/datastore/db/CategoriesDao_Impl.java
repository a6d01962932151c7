/*
 * Maps Category objects to and from rows of the categories table, using the same write and read
 * rules as BrandsDao_Impl plus one extra nullable parentId column. Writes run in explicit
 * transactions through a reusable insertion adapter and a shared DELETE statement. The three list
 * reads all pass through one private query helper that turns cursor rows back into Category
 * objects. Adding or changing a column therefore means touching the INSERT text, bind() and
 * query() together.
 */
package com.telvovel.opcart.commons.data.datastore.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovel.opcart.commons.domain.model.catalog.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for the `categories` table, written like the one Room would generate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  // Reused by every insertAll call; it binds a Category's eight fields to positions 1 to 8.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions: parentId is 7 and count is 8, whereas in
        // brands count is 7. An existing id makes the new row replace the old one.
        return "INSERT OR REPLACE INTO `categories` (`id`,`url`,`shortName`,`fullName`,`featured`,`image`,`parentId`,`count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Nullable values take bindNull because bindString rejects null. A null id then breaks the
        // NOT NULL primary key and fails the whole batch.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        // Stored only as 1 or 0, which featured() matches with featured = 1 and reads turn back
        // into a boolean.
        stmt.bindLong(5, value.getFeatured() ? 1 : 0);
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // A null parentId is stored as SQL NULL, which is exactly what parent() selects as a
        // top-level category.
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentId());
        }
        stmt.bindLong(8, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Category> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. A failing row skips setTransactionSuccessful,
    // so every row of the batch is rolled back. When two categories share an id, the later one in
    // the list wins.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Category> all() {
    // all, featured and parent differ only in their WHERE clause and share the row mapping in
    // query().
    return query("SELECT * FROM categories");
  }

  @Override
  public List<Category> featured() {
    return query("SELECT * FROM categories WHERE featured = 1");
  }

  @Override
  public List<Category> parent() {
    // IS NULL is needed because parentId = NULL matches no row in SQL. With A (no parent) and B
    // (parentId A) stored, only A is returned.
    return query("SELECT * FROM categories WHERE parentId IS NULL");
  }

  // Takes SQL with no placeholders, hence zero bind arguments. The pooled statement and the cursor
  // are released in the finally block even if mapping throws.
  private List<Category> query(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * order does not matter and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // An empty result gives an empty list, never null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final boolean _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.add(new Category(_tmpId, _tmpUrl, _tmpShortName, _tmpFullName, _tmpFeatured, _tmpImage, _tmpParentId, _tmpCount));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, so the 0 fallback covers only a cursor with no rows at
      // all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed, since every field is text, an integer, or a boolean stored as 0 or
  // 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
