/*
 * Room-style data access for the FavLaw table, whose rows tie a lawChapterId and lawCategoryId
 * pair to a favFolderId. The constructor builds one insert-or-replace adapter and two shared
 * delete statements that are reused across calls. Each delete acquires its statement, binds
 * arguments, runs inside a transaction, and releases the statement in an outer finally. Queries
 * acquire a pooled RoomSQLiteQuery, map Cursor rows into a list, and free both afterwards. Every
 * method first asserts it is not inside a suspending transaction.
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

import com.lanrifen.model.FavLaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavLawDao_Impl implements FavLawDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavLaw> __insertionAdapterOfFavLaw;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByFolderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByChapterAndCategory;

  public FavLawDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // As with folders, nullif(?, 0) makes an id of 0 insert as NULL so SQLite picks the key, while
    // an existing id replaces that row. The other three columns bind in declared order at
    // positions 2, 3 and 4.
    this.__insertionAdapterOfFavLaw = new EntityInsertionAdapter<FavLaw>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FavLaw` (`id`,`lawChapterId`,`lawCategoryId`,`favFolderId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavLaw value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLawChapterId());
        stmt.bindLong(3, value.getLawCategoryId());
        stmt.bindLong(4, value.getFavFolderId());
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands the same statement out through
    // acquire and release, so each use must be followed by a release.
    this.__preparedStmtOfDeleteAllByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavLaw WHERE favFolderId = ?";
        return _query;
      }
    };
    // Removes the given chapter and category pair from every folder in one statement.
    this.__preparedStmtOfDeleteAllByChapterAndCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavLaw WHERE lawChapterId = ? AND lawCategoryId = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // never reached and none of the rows are kept. An empty list commits nothing, and the generated
  // ids are not returned.
  @Override
  public void persistFavLaw(List<FavLaw> favsLaw) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavLaw.insert(favsLaw);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByFolderId(long favFolderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByFolderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favFolderId);
    // The outer finally returns the shared statement even if the delete or the transaction throws,
    // so the next caller can acquire it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByFolderId.release(_stmt);
    }
  }

  @Override
  public void deleteAllByChapterAndCategory(long chapterId, long categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByChapterAndCategory.acquire();
    int _argIndex = 1;
    // Placeholders are 1-based: chapterId fills the first ? and categoryId the second. Swapping
    // them would match a different pair.
    _stmt.bindLong(_argIndex, chapterId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, categoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByChapterAndCategory.release(_stmt);
    }
  }

  // Returns one folder id per FavLaw row for this chapter and category pair, in no guaranteed
  // order. For example, a law saved in folders 3 and 7 gives the ids 3 and 7, and a pair saved
  // twice into one folder yields that id twice.
  @Override
  public List<Long> findAllFolderIdsBy(long lawChapterId, long lawCategoryId) {
    final String _sql = "SELECT favFolderId FROM FavLaw WHERE lawChapterId = ? AND lawCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawChapterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A NULL favFolderId becomes a null element rather than 0, so the list can hold nulls.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every favourite stored under one folder, mapping all four columns by name into FavLaw
  // objects. A folder id with no rows returns an empty list.
  @Override
  public List<FavLaw> findAllFavLawsFromFolder(long favFolderId) {
    final String _sql = "SELECT * FROM FavLaw WHERE favFolderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      final int _cursorIndexOfLawCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawCategoryId");
      final int _cursorIndexOfFavFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "favFolderId");
      final List<FavLaw> _result = new ArrayList<FavLaw>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavLaw _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        final long _tmpLawCategoryId;
        _tmpLawCategoryId = _cursor.getLong(_cursorIndexOfLawCategoryId);
        final long _tmpFavFolderId;
        _tmpFavFolderId = _cursor.getLong(_cursorIndexOfFavFolderId);
        _item = new FavLaw(_tmpId,_tmpLawChapterId,_tmpLawCategoryId,_tmpFavFolderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as findAllFavLawsFromFolder but with no filter. The query has no ORDER BY, so
  // rows come in whatever order SQLite returns them.
  @Override
  public List<FavLaw> findAllFavLaws() {
    final String _sql = "SELECT * FROM FavLaw";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      final int _cursorIndexOfLawCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawCategoryId");
      final int _cursorIndexOfFavFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "favFolderId");
      final List<FavLaw> _result = new ArrayList<FavLaw>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavLaw _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        final long _tmpLawCategoryId;
        _tmpLawCategoryId = _cursor.getLong(_cursorIndexOfLawCategoryId);
        final long _tmpFavFolderId;
        _tmpFavFolderId = _cursor.getLong(_cursorIndexOfFavFolderId);
        _item = new FavLaw(_tmpId,_tmpLawChapterId,_tmpLawCategoryId,_tmpFavFolderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
