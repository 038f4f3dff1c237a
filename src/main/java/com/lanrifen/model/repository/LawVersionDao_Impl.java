/*
 * Stores and reads LawVersion rows through the RoomDatabase passed to the constructor. New rows go
 * in with INSERT OR IGNORE, so a row that conflicts with a stored one is skipped and the stored
 * values stay. Three shared UPDATE statements change the selected flag, the presentation URL and
 * the synchronized-notes flag. Each write runs in its own transaction. Each read builds a query,
 * maps every column of each cursor row into a LawVersion, and closes the cursor and releases the
 * query in a finally block. Every method first checks with assertNotSuspendingTransaction that it
 * is not being called inside a suspending transaction.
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

import com.lanrifen.domain.LawVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LawVersionDao_Impl implements LawVersionDao {
  // Every write opens and ends its transaction on this database, and every read runs its query
  // through it with DBUtil.query.
  private final RoomDatabase db;

  // Binds the seven LawVersion fields to placeholders 1 to 7 in column order. Because of OR
  // IGNORE, persisting a version that already exists leaves its stored selected, synchronizedNotes
  // and presentationUrl values unchanged.
  private final EntityInsertionAdapter<LawVersion> insertionAdapterOfLawVersion;

  // A SharedSQLiteStatement hands out one compiled statement for reuse. Each acquire must be
  // matched by a release so that the next caller can take the statement again.
  private final SharedSQLiteStatement preparedStmtOfUpdateSelectedVersion;

  private final SharedSQLiteStatement preparedStmtOfUpdatePresentationUrl;

  private final SharedSQLiteStatement preparedStmtOfUpdateSyncNoteStatus;

  public LawVersionDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfLawVersion = new EntityInsertionAdapter<LawVersion>(db) {
      @Override
      protected String createQuery() {
        // The column list must stay in the same order as the bind indices below, because
        // placeholder n receives the value bound at index n.
        return "INSERT OR IGNORE INTO `LawVersion` (`id`,`version`,`name`,`year`,`selected`,`synchronizedNotes`,`presentationUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LawVersion value) {
        // id and version are bound as longs and cannot be null. Name, year and presentationUrl may
        // be null and are then bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersion());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getYear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYear());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, so selected true becomes 1. The read methods turn any
        // nonzero value back into true.
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSynchronizedNotes() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPresentationUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPresentationUrl());
        }
      }
    };
    this.preparedStmtOfUpdateSelectedVersion = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // (id = ?) evaluates to 1 for the matching row and to 0 for every other row, so one
        // statement selects one version and clears all the others. For example, with versionId 3,
        // row 3 gets selected = 1 and rows 1 and 2 get 0. If no row has that id, every row ends up
        // with selected = 0.
        final String _query = "UPDATE LawVersion SET selected = (id = ?) WHERE id IS NOT NULL";
        return _query;
      }
    };
    this.preparedStmtOfUpdatePresentationUrl = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LawVersion SET presentationUrl = ? WHERE id=?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateSyncNoteStatus = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Sets the flag on every version up to and including the given number. For example, 5
        // marks versions 3, 4 and 5 but not 6. This statement only ever sets the flag and never
        // clears it.
        final String _query = "UPDATE LawVersion SET synchronizedNotes = 1 WHERE version <= ?";
        return _query;
      }
    };
  }

  @Override
  public void persistLawVersions(final List<LawVersion> list) {
    // The whole list is inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row in the list, not
    // just the failing one.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfLawVersion.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateSelectedVersion(final long versionId) {
    this.db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back for reuse whether the
    // update commits or throws.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateSelectedVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, versionId);
    try {
      this.db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows. That count is not used here, so
        // a versionId that matches nothing still counts as success.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.preparedStmtOfUpdateSelectedVersion.release(_stmt);
    }
  }

  @Override
  public void updatePresentationUrl(final long versionId, final String presentationUrl) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdatePresentationUrl.acquire();
    int _argIndex = 1;
    // A null presentationUrl binds SQL NULL, which clears any URL stored for that version.
    if (presentationUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presentationUrl);
    }
    // The id fills the second placeholder, after the URL, because that is the order of the
    // placeholders in the UPDATE statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, versionId);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.preparedStmtOfUpdatePresentationUrl.release(_stmt);
    }
  }

  @Override
  public void updateSyncNoteStatus(final int lawVersion) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateSyncNoteStatus.acquire();
    int _argIndex = 1;
    // The int version number is widened to a long to fill the single placeholder.
    _stmt.bindLong(_argIndex, lawVersion);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.preparedStmtOfUpdateSyncNoteStatus.release(_stmt);
    }
  }

  @Override
  public List<LawVersion> findAllLawVersions() {
    // id > 0 leaves out rows whose id is zero or negative. There is no ORDER BY, so the list comes
    // back in whatever order SQLite returns the rows.
    final String _sql = "SELECT LawVersion.* FROM LawVersion WHERE id > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // The cursor must be closed and the query released on every path. The finally block below does
    // both, even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSynchronizedNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronizedNotes");
      final int _cursorIndexOfPresentationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationUrl");
      // The row count sets the list's starting capacity. An empty table gives an empty list, never
      // null.
      final List<LawVersion> _result = new ArrayList<LawVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawVersion _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any nonzero stored value counts as selected, not only 1.
        _tmpSelected = _tmp != 0;
        final boolean _tmpSynchronizedNotes;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynchronizedNotes);
        _tmpSynchronizedNotes = _tmp_1 != 0;
        final String _tmpPresentationUrl;
        if (_cursor.isNull(_cursorIndexOfPresentationUrl)) {
          _tmpPresentationUrl = null;
        } else {
          _tmpPresentationUrl = _cursor.getString(_cursorIndexOfPresentationUrl);
        }
        // The constructor arguments follow the table's column order: id, version, name, year,
        // selected, synchronizedNotes, presentationUrl.
        _item = new LawVersion(_tmpId,_tmpVersion,_tmpName,_tmpYear,_tmpSelected,_tmpSynchronizedNotes,_tmpPresentationUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LawVersion getSelectedVersion() {
    // Unlike findAllLawVersions, this query does not filter on id > 0. If several rows have
    // selected = 1, only the first row the cursor returns is mapped.
    final String _sql = "SELECT * FROM LawVersion WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSynchronizedNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronizedNotes");
      final int _cursorIndexOfPresentationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationUrl");
      final LawVersion _result;
      // moveToFirst is false when no row is selected, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final boolean _tmpSynchronizedNotes;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynchronizedNotes);
        _tmpSynchronizedNotes = _tmp_1 != 0;
        final String _tmpPresentationUrl;
        if (_cursor.isNull(_cursorIndexOfPresentationUrl)) {
          _tmpPresentationUrl = null;
        } else {
          _tmpPresentationUrl = _cursor.getString(_cursorIndexOfPresentationUrl);
        }
        _result = new LawVersion(_tmpId,_tmpVersion,_tmpName,_tmpYear,_tmpSelected,_tmpSynchronizedNotes,_tmpPresentationUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LawVersion> findAllSync() {
    // Returns every version flagged by updateSyncNoteStatus, whatever its id. Like the other
    // queries, it has no ORDER BY.
    final String _sql = "SELECT * FROM LawVersion WHERE synchronizedNotes = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSynchronizedNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "synchronizedNotes");
      final int _cursorIndexOfPresentationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationUrl");
      final List<LawVersion> _result = new ArrayList<LawVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawVersion _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final boolean _tmpSynchronizedNotes;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynchronizedNotes);
        _tmpSynchronizedNotes = _tmp_1 != 0;
        final String _tmpPresentationUrl;
        if (_cursor.isNull(_cursorIndexOfPresentationUrl)) {
          _tmpPresentationUrl = null;
        } else {
          _tmpPresentationUrl = _cursor.getString(_cursorIndexOfPresentationUrl);
        }
        _item = new LawVersion(_tmpId,_tmpVersion,_tmpName,_tmpYear,_tmpSelected,_tmpSynchronizedNotes,_tmpPresentationUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, because every column maps to a long, int, String or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
