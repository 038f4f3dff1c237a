/*
 * Stores, deletes and reads LawChapter rows in a Room database through SQLite statements that are
 * built once in the constructor and reused. Inserts go through an adapter that binds each
 * LawChapter field to one of nine positional parameters. The delete uses a shared statement that
 * is acquired and released on every call, and both writes run in a transaction on the same
 * database. The two queries bind their filters, open a cursor, look up column indexes by name and
 * rebuild LawChapter objects. Each of the four data methods asserts it is not inside a suspending
 * transaction before touching the database.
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

import com.lanrifen.model.LawChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LawChapterDao_Impl implements LawChapterDao {
  // Every statement, query and transaction in this class runs against this one database, set once
  // in the constructor.
  private final RoomDatabase __db;

  // Holds the compiled insert so repeated persist calls do not rebuild the SQL.
  private final EntityInsertionAdapter<LawChapter> __insertionAdapterOfLawChapter;

  // Reused across calls; each use must pair acquire with release so the cached statement is freed
  // for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByLanguage;

  public LawChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawChapter = new EntityInsertionAdapter<LawChapter>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored one instead of
        // failing the insert. The nine column positions here must match the bind indexes in bind
        // below.
        return "INSERT OR REPLACE INTO `LawChapter` (`id`,`languageCode`,`sortOrder`,`singleElement`,`title`,`header`,`sidebarText`,`lawVersionId`,`lawVolumeId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LawChapter value) {
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL because bindString does not accept null.
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        stmt.bindLong(3, value.getSortOrder());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getSingleElement() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        if (value.getSidebarText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSidebarText());
        }
        stmt.bindLong(8, value.getLawVersionId());
        stmt.bindLong(9, value.getLawVolumeId());
      }
    };
    this.__preparedStmtOfDeleteAllByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on version and language only, so every chapter of that version in that language
        // is removed, whatever its volume.
        final String _query = "DELETE FROM LawChapter WHERE lawVersionId = ? AND  languageCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void persistLawChapters(final List<LawChapter> lawChapters) {
    __db.assertNotSuspendingTransaction();
    // All chapters go in one transaction, so if any insert throws, endTransaction runs without the
    // success flag and none of the rows stay.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawChapter.insert(lawChapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound here and released in the outer finally, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByLanguage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    // With a null language the WHERE clause compares against NULL, which is never true in SQL, so
    // no rows are deleted.
    if (languageCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageCode);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that this returns is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByLanguage.release(_stmt);
    }
  }

  @Override
  public List<LawChapter> findAllLawChaptersByLawVolume(final long lawVersionId,
      final String languageCode) {
    // Filters only by language and version; rows of every volume under that version come back.
    // There is no ORDER BY, so sortOrder is not applied.
    final String _sql = "SELECT * FROM LawChapter WHERE languageCode = ? AND lawVersionId = ?";
    // Takes a pooled query sized for two arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null language matches no rows, giving an empty list rather than an error.
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawVersionId);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSingleElement = CursorUtil.getColumnIndexOrThrow(_cursor, "singleElement");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfSidebarText = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarText");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
      // The row count sizes the list up front so it does not have to grow while rows are added.
      final List<LawChapter> _result = new ArrayList<LawChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawChapter _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpSingleElement;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSingleElement);
        // Any nonzero stored value reads as true, e.g. 1 or 2 both give true, and only 0 gives
        // false.
        _tmpSingleElement = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpSidebarText;
        if (_cursor.isNull(_cursorIndexOfSidebarText)) {
          _tmpSidebarText = null;
        } else {
          _tmpSidebarText = _cursor.getString(_cursorIndexOfSidebarText);
        }
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final long _tmpLawVolumeId;
        _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
        // Constructor arguments follow the same field order the insert binds: id, language,
        // sortOrder, singleElement, title, header, sidebarText, version, volume.
        _item = new LawChapter(_tmpId,_tmpLanguageCode,_tmpSortOrder,_tmpSingleElement,_tmpTitle,_tmpHeader,_tmpSidebarText,_tmpLawVersionId,_tmpLawVolumeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LawChapter findOne(final long lawVersionId, final long lawChapterId,
      final String languageCode) {
    // All three filters must match; if several rows still match, only the first the cursor returns
    // is used.
    final String _sql = "SELECT * FROM LawChapter WHERE languageCode = ? AND id = ? AND lawVersionId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawChapterId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lawVersionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSingleElement = CursorUtil.getColumnIndexOrThrow(_cursor, "singleElement");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfSidebarText = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarText");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
      final LawChapter _result;
      // moveToFirst is false when nothing matches, so the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpSingleElement;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSingleElement);
        _tmpSingleElement = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpSidebarText;
        if (_cursor.isNull(_cursorIndexOfSidebarText)) {
          _tmpSidebarText = null;
        } else {
          _tmpSidebarText = _cursor.getString(_cursorIndexOfSidebarText);
        }
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final long _tmpLawVolumeId;
        _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
        _result = new LawChapter(_tmpId,_tmpLanguageCode,_tmpSortOrder,_tmpSingleElement,_tmpTitle,_tmpHeader,_tmpSidebarText,_tmpLawVersionId,_tmpLawVolumeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because every column maps directly to a long, int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
