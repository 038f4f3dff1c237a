/*
 * Stores and reads law section categories in the `LawSectionCategory` table through Room. A single
 * replace-on-conflict adapter writes whole lists in one transaction, and a reusable DELETE
 * statement removes every category for a given law version and language code. The two queries bind
 * their arguments into a pooled statement and rebuild `LawSectionCategory` objects from the cursor
 * by column name. One returns a list and the other returns the first match or null.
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

import com.lanrifen.model.LawSectionCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LawCategoryDao_Impl implements LawCategoryDao {
  private final RoomDatabase __db;

  // Replace-on-conflict adapter: a category whose key already exists is deleted and reinserted
  // with the new values.
  private final EntityInsertionAdapter<LawSectionCategory> __insertionAdapterOfLawSectionCategory;

  // Shared DELETE statement, compiled once; every use must acquire it and release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLanguage;

  public LawCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawSectionCategory = new EntityInsertionAdapter<LawSectionCategory>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LawSectionCategory` (`id`,`lawVersionId`,`languageCode`,`name`,`sortOrder`,`lawChapterId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LawSectionCategory value) {
        // Bind indexes 1 to 6 must follow the column list in createQuery; a reorder would put
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLawVersionId());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSortOrder());
        stmt.bindLong(6, value.getLawChapterId());
      }
    };
    this.__preparedStmtOfDeleteByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null language code `languageCode = ?` is never true in SQL, so nothing is
        // deleted.
        final String _query = "DELETE FROM LawSectionCategory WHERE lawVersionId = ? AND  languageCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void persistLawSectionCategories(final List<LawSectionCategory> lawSectionCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row rolls back all of
      // them.
      __insertionAdapterOfLawSectionCategory.insert(lawSectionCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction. Release sits in the outer finally, so the
    // statement returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLanguage.acquire();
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
      __preparedStmtOfDeleteByLanguage.release(_stmt);
    }
  }

  @Override
  public List<LawSectionCategory> findAllLawCategoriesByChapter(final long lawVersionId,
      final String languageCode) {
    // Filters only by law version and language code, so the result holds the categories of every
    // chapter in that version and language.
    final String _sql = "SELECT * FROM LawSectionCategory WHERE lawVersionId = ? AND languageCode = ?";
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
      // Column positions are resolved by name once, before reading rows; a missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      // The list is sized to the row count; no match yields an empty list, not null.
      final List<LawSectionCategory> _result = new ArrayList<LawSectionCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawSectionCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        _item = new LawSectionCategory(_tmpId,_tmpLawVersionId,_tmpLanguageCode,_tmpName,_tmpSortOrder,_tmpLawChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LawSectionCategory findOne(final long lawVersionId, final long lawCategoryId,
      final String languageCode) {
    // All three arguments must match. A null language code matches no row, and then the method
    // returns null.
    final String _sql = "SELECT * FROM LawSectionCategory WHERE lawVersionId = ? AND id =? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawCategoryId);
    _argIndex = 3;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      final LawSectionCategory _result;
      // Only the first row is read; if several rows match, the cursor decides which one is
      // returned.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        _result = new LawSectionCategory(_tmpId,_tmpLawVersionId,_tmpLanguageCode,_tmpName,_tmpSortOrder,_tmpLawChapterId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters for Room to supply; this class binds and reads only plain numbers
  // and strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
