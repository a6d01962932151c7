/*
 * Stores Crash records in the `crashes` table of a Room database and reads them back. The
 * constructor builds two statement adapters on the shared RoomDatabase: an insert-or-replace
 * writer for all eight columns and a delete that matches on crashId alone. insert and delete each
 * run their adapter inside a transaction that is committed only when the statement succeeds. all()
 * runs a plain select and rebuilds a Crash from every row, passing the columns to the Crash
 * constructor in the same order the insert binds them.
 */
package com.telvovel.opcart.commons.data.datastore.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovel.opcart.commons.domain.entity.Crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashDao_Impl implements CrashDao {
  /**
   * Every adapter and query in this class runs on this one database, so they all share its
   * transactions and connection.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Crash> __insertionAdapterOfCrash;

  private final EntityDeletionOrUpdateAdapter<Crash> __deletionAdapterOfCrash;

  public CrashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrash = new EntityInsertionAdapter<Crash>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a uniqueness constraint is replaced rather than failing the insert;
        // the eight placeholders are filled by bind below, in this column order.
        return "INSERT OR REPLACE INTO `crashes` (`crashId`,`message`,`exceptionClass`,`throwFileName`,`throwClassName`,`throwMethodName`,`throwLineNumber`,`stacktrace`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Crash value) {
        // bindString does not accept null, so each nullable field is checked and bound as SQL NULL
        // instead; parameter indexes are 1-based and follow the column list in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getExceptionClass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExceptionClass());
        }
        if (value.getThrowFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThrowFileName());
        }
        if (value.getThrowClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThrowClassName());
        }
        if (value.getThrowMethodName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThrowMethodName());
        }
        if (value.getThrowLineNumber() == null) {
          stmt.bindNull(7);
        } else {
          // The Integer line number is unboxed and bound as a long; all() reads it back with
          // getInt, so values outside the int range would not round-trip.
          stmt.bindLong(7, value.getThrowLineNumber());
        }
        if (value.getStacktrace() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStacktrace());
        }
      }
    };
    this.__deletionAdapterOfCrash = new EntityDeletionOrUpdateAdapter<Crash>(__db) {
      @Override
      public String createQuery() {
        // Only crashId is matched, so the other fields of a passed Crash are ignored; a null id
        // binds NULL, and `= NULL` never matches in SQL, so such a Crash deletes nothing.
        return "DELETE FROM `crashes` WHERE `crashId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Crash value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Crash crash) {
    // Throws if this blocking call is made while a suspending transaction is open on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCrash.insert(crash);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; if the adapter
      // throws, the insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Crash> crashes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each listed Crash runs the delete statement once, all in one transaction, so either every
      // matching row goes or, on an exception, none does; an empty list deletes nothing.
      __deletionAdapterOfCrash.handleMultiple(crashes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Crash> all() {
    // SQLite compares table names without regard to case, so this reads the same table the
    // adapters write.
    final String _sql = "SELECT * FROM Crashes";
    // The query has no bind arguments; the pooled query object is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable, which is why it must be closed in finally
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a schema mismatch
      // fails here rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "crashId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfExceptionClass = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionClass");
      final int _cursorIndexOfThrowFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "throwFileName");
      final int _cursorIndexOfThrowClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "throwClassName");
      final int _cursorIndexOfThrowMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "throwMethodName");
      final int _cursorIndexOfThrowLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "throwLineNumber");
      final int _cursorIndexOfStacktrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stacktrace");
      // The row count only presizes the list; an empty table yields an empty list, never null.
      final List<Crash> _result = new ArrayList<Crash>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Crash _item;
        final String _tmpId;
        // Each column is tested with isNull first so that SQL NULL comes back as a Java null
        // rather than a default value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpExceptionClass;
        if (_cursor.isNull(_cursorIndexOfExceptionClass)) {
          _tmpExceptionClass = null;
        } else {
          _tmpExceptionClass = _cursor.getString(_cursorIndexOfExceptionClass);
        }
        final String _tmpThrowFileName;
        if (_cursor.isNull(_cursorIndexOfThrowFileName)) {
          _tmpThrowFileName = null;
        } else {
          _tmpThrowFileName = _cursor.getString(_cursorIndexOfThrowFileName);
        }
        final String _tmpThrowClassName;
        if (_cursor.isNull(_cursorIndexOfThrowClassName)) {
          _tmpThrowClassName = null;
        } else {
          _tmpThrowClassName = _cursor.getString(_cursorIndexOfThrowClassName);
        }
        final String _tmpThrowMethodName;
        if (_cursor.isNull(_cursorIndexOfThrowMethodName)) {
          _tmpThrowMethodName = null;
        } else {
          _tmpThrowMethodName = _cursor.getString(_cursorIndexOfThrowMethodName);
        }
        final Integer _tmpThrowLineNumber;
        if (_cursor.isNull(_cursorIndexOfThrowLineNumber)) {
          _tmpThrowLineNumber = null;
        } else {
          // A NULL line number stays a null Integer; calling getInt on it would have produced 0
          // instead.
          _tmpThrowLineNumber = _cursor.getInt(_cursorIndexOfThrowLineNumber);
        }
        final String _tmpStacktrace;
        if (_cursor.isNull(_cursorIndexOfStacktrace)) {
          _tmpStacktrace = null;
        } else {
          _tmpStacktrace = _cursor.getString(_cursorIndexOfStacktrace);
        }
        // The arguments follow the same column order as the insert statement, so a stored Crash
        // reads back field for field.
        _item = new Crash(_tmpId,_tmpMessage,_tmpExceptionClass,_tmpThrowFileName,_tmpThrowClassName,_tmpThrowMethodName,_tmpThrowLineNumber,_tmpStacktrace);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * None of the columns needs a type converter because each is plain text or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
