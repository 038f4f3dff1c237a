/*
 * Stores and reads law-language rows in the SQLite `LawLanguage` table through Room. Writes go
 * through one of two insertion adapters, which bind the same eight columns in the same order and
 * differ only in their conflict rule: ignore or replace. They also go through two reusable UPDATE
 * statements, and each write runs in its own transaction. Reads bind their arguments into a pooled
 * query and map each cursor row back into a `LawLanguage` by column name. DateTime fields cross
 * the database boundary as nullable Long timestamps via a shared `DatabaseConverters` instance.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.infrastructure.database.DatabaseConverters;
import com.lanrifen.model.LawLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl implements LanguageDao {
  // Database that owns every statement and transaction used here; all writes begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // On a constraint conflict this adapter leaves the existing row untouched and skips the new one,
  // without raising an error.
  private final EntityInsertionAdapter<LawLanguage> __insertionAdapterOfLawLanguageIgnore;

  // On a constraint conflict this adapter deletes the existing row and inserts the new one, so
  // every column takes the new values.
  private final EntityInsertionAdapter<LawLanguage> __insertionAdapterOfLawLanguageReplace;

  // Both binders and both read paths use this instance to convert DateTime to and from the Long
  // stored in the date columns.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  // Compiled once and reused; each use must acquire it and then release it, or a fresh statement
  // is prepared on the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearDownloadDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedLanguage;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawLanguageIgnore = new EntityInsertionAdapter<LawLanguage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LawLanguage` (`lawVersionId`,`lawVersionYear`,`code`,`name`,`selected`,`sortOrder`,`modificationDate`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LawLanguage value) {
        // Bind indexes 1 to 8 must follow the column list in createQuery exactly; a reorder here
        // would silently write values into the wrong columns.
        stmt.bindLong(1, value.getLawVersionId());
        if (value.getVersionYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionYear());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the read paths treat any nonzero value as true.
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getSortOrder());
        final Long _tmp_1;
        // A null converter result is written as SQL NULL rather than a number, which keeps the
        // `downloadDate IS NOT NULL` checks in the queries meaningful.
        _tmp_1 = __databaseConverters.dateTimeToTimestamp(value.getModificationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __databaseConverters.dateTimeToTimestamp(value.getDownloadDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfLawLanguageReplace = new EntityInsertionAdapter<LawLanguage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LawLanguage` (`lawVersionId`,`lawVersionYear`,`code`,`name`,`selected`,`sortOrder`,`modificationDate`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LawLanguage value) {
        // Same binding as the ignore adapter; any change to columns or order must be made in both.
        stmt.bindLong(1, value.getLawVersionId());
        if (value.getVersionYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionYear());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getSortOrder());
        final Long _tmp_1;
        _tmp_1 = __databaseConverters.dateTimeToTimestamp(value.getModificationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __databaseConverters.dateTimeToTimestamp(value.getDownloadDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClearDownloadDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null language code the `code = ?` test is never true in SQL, so no row is
        // changed.
        final String _query = "UPDATE LawLanguage SET downloadDate = null WHERE lawVersionId = ? AND code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites `selected` on every row that has a code, so that only the matching row gets 1
        // and all others get 0. Example: with rows (1,"en"), (1,"de") and (2,"en"), calling with
        // (1,"de") leaves only (1,"de") selected. Rows with a NULL code keep their old value. With
        // a null language code, no row ends up with selected = 1.
        final String _query = "UPDATE LawLanguage SET selected = (lawVersionId = ? AND code = ?) WHERE code IS NOT NULL";
        return _query;
      }
    };
  }

  @Override
  public void persistLanguages(final List<LawLanguage> lawVersion) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so an exception on any row rolls back the whole list. Rows
      // that conflict with existing ones are skipped, not reported.
      __insertionAdapterOfLawLanguageIgnore.insert(lawVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void forcePersistLanguages(final List<LawLanguage> lawVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are replaced, so this also overwrites fields such as `selected` and
      // `downloadDate` with whatever the passed objects hold.
      __insertionAdapterOfLawLanguageReplace.insert(lawVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long forcePersistLanguage(final LawLanguage language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; under REPLACE the old row is deleted first, so
      // this is the id of the newly written row.
      long _result = __insertionAdapterOfLawLanguageReplace.insertAndReturnId(language);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDownloadDate(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. Release sits in the outer finally, so the
    // shared statement goes back to the pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDownloadDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    if (languageCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDownloadDate.release(_stmt);
    }
  }

  @Override
  public void updateSelectedLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedLanguage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    if (languageCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSelectedLanguage.release(_stmt);
    }
  }

  @Override
  public int countDownloadedLanguages(final long lawVersionId, final String languageCode) {
    // COUNT always yields exactly one row, so the result is the number of matching rows with a
    // download date; 0 means that language is not marked as downloaded for that version.
    final String _sql = "SELECT COUNT(lawVersionId) FROM LawLanguage WHERE lawVersionId = ? AND code = ? AND downloadDate IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 covers an empty cursor, although COUNT normally returns a row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LawLanguage> findAllLanguageByLawVersionId(final long lawVersionId) {
    final String _sql = "SELECT * FROM LawLanguage WHERE lawVersionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because `SELECT *` does not
      // fix their order; a missing column throws at this point.
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfVersionYear = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionYear");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      // The list is sized to the cursor's row count up front; an empty result returns an empty
      // list, not null.
      final List<LawLanguage> _result = new ArrayList<LawLanguage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawLanguage _item;
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final String _tmpVersionYear;
        if (_cursor.isNull(_cursorIndexOfVersionYear)) {
          _tmpVersionYear = null;
        } else {
          _tmpVersionYear = _cursor.getString(_cursorIndexOfVersionYear);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final DateTime _tmpModificationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationDate);
        }
        // The nullable Long is passed as-is, so a NULL column reaches the converter as null.
        _tmpModificationDate = __databaseConverters.dateTimeFromTimestamp(_tmp_1);
        final DateTime _tmpDownloadDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __databaseConverters.dateTimeFromTimestamp(_tmp_2);
        _item = new LawLanguage(_tmpLawVersionId,_tmpVersionYear,_tmpCode,_tmpName,_tmpSelected,_tmpSortOrder,_tmpModificationDate,_tmpDownloadDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LawLanguage getSelectedLanguage() {
    // Nothing in this method limits the number of selected rows. If several rows have selected =
    // 1, the first one the cursor returns is used; if none do, the method returns null.
    final String _sql = "SELECT * FROM LawLanguage WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfVersionYear = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionYear");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final LawLanguage _result;
      if (_cursor.moveToFirst()) {
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final String _tmpVersionYear;
        if (_cursor.isNull(_cursorIndexOfVersionYear)) {
          _tmpVersionYear = null;
        } else {
          _tmpVersionYear = _cursor.getString(_cursorIndexOfVersionYear);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final DateTime _tmpModificationDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationDate);
        }
        _tmpModificationDate = __databaseConverters.dateTimeFromTimestamp(_tmp_1);
        final DateTime _tmpDownloadDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadDate);
        }
        _tmpDownloadDate = __databaseConverters.dateTimeFromTimestamp(_tmp_2);
        _result = new LawLanguage(_tmpLawVersionId,_tmpVersionYear,_tmpCode,_tmpName,_tmpSelected,_tmpSortOrder,_tmpModificationDate,_tmpDownloadDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters that Room must supply; `DatabaseConverters` is created directly in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
