/*
 * Room-style data access for the FavFolder table, built on a RoomDatabase passed in at
 * construction. Writes go through two reusable adapters created once in the constructor: an
 * insert-or-replace and a delete by id. Each write runs in its own transaction. Reads acquire a
 * pooled query, walk a Cursor into a list, and release both in a finally block. Every method first
 * asserts it is not inside a suspending transaction.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.model.FavFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavFolderDao_Impl implements FavFolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavFolder> __insertionAdapterOfFavFolder;

  private final EntityDeletionOrUpdateAdapter<FavFolder> __deletionAdapterOfFavFolder;

  public FavFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The id binds through nullif(?, 0), so a folder with id 0 is written with a NULL id and
    // SQLite chooses the key, while a non-zero id that already exists replaces that row. Example:
    // FavFolder(0, "Work") inserts a fresh row, and FavFolder(5, "Home") overwrites row 5.
    this.__insertionAdapterOfFavFolder = new EntityInsertionAdapter<FavFolder>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FavFolder` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavFolder value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Matches by id alone, so the name on the passed folder plays no part. An id with no row
    // deletes nothing.
    this.__deletionAdapterOfFavFolder = new EntityDeletionOrUpdateAdapter<FavFolder>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `FavFolder` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavFolder value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Returns the row id SQLite reports for the insert; for a folder with id 0 this is the newly
  // generated id. setTransactionSuccessful has to run before endTransaction in the finally block,
  // otherwise the insert is rolled back.
  @Override
  public long persistFolder(FavFolder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavFolder.insertAndReturnId(folder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolder(FavFolder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavFolder> findAllFolders() {
    // Highest id first, so when generated ids grow the newest folder leads the list.
    final String _sql = "SELECT * FROM FavFolder ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and throw if the result lacks
      // that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<FavFolder> _result = new ArrayList<FavFolder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavFolder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new FavFolder(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> findAllIdsByFolderName(String folderName) {
    final String _sql = "SELECT id FROM FavFolder WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, and since name = NULL is never true in SQL, such a call
    // returns an empty list rather than the unnamed folders. Duplicate names give one id per
    // matching row.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
