/*
 * Writes, deletes and reads LawVolume rows, each keyed by a law version id and a language code.
 * Inserts use INSERT OR REPLACE, so a volume that conflicts with a stored row overwrites it. The
 * VolumeType field passes through DatabaseConverters as a string column in both directions: to a
 * string when binding, and back from a string when reading. deleteLawVolumeByLanguage and
 * persistAll each commit in their own transaction, so a delete followed by an insert for the same
 * version and language is two separate commits.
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
import com.lanrifen.model.LawVolume;
import com.lanrifen.model.VolumeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LawVolumeDao_Impl implements LawVolumeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LawVolume> insertionAdapterOfLawVolume;

  // One converter instance serves both the insert binding and the query mapping, so a type written
  // with volumeTypeToString is read back with volumeTypeFromString.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  private final SharedSQLiteStatement preparedStmtOfDeleteLawVolumeByLanguage;

  public LawVolumeDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfLawVolume = new EntityInsertionAdapter<LawVolume>(db) {
      @Override
      protected String createQuery() {
        // The placeholder order must match the bind indices 1 to 7 below. With OR REPLACE,
        // re-persisting a volume replaces its whole stored row.
        return "INSERT OR REPLACE INTO `LawVolume` (`id`,`lawVersionId`,`languageCode`,`type`,`singleElement`,`sortOrder`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LawVolume value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLawVersionId());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        final String _tmp;
        // If the converter returns null, the type column is stored as SQL NULL.
        _tmp = __databaseConverters.volumeTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // singleElement is stored as 1 or 0, and sortOrder is stored as a plain integer.
        _tmp_1 = value.getSingleElement() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getSortOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    this.preparedStmtOfDeleteLawVolumeByLanguage = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both conditions match. A null language binds NULL, and since
        // languageCode = NULL is never true in SQL, a null key deletes nothing.
        final String _query = "DELETE FROM LawVolume WHERE lawVersionId = ? AND languageCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void persistAll(final List<LawVolume> updated) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way through rolls back
      // every volume in it.
      this.insertionAdapterOfLawVolume.insert(updated);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteLawVolumeByLanguage(final long lawVersionId,
      final String localeKey) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteLawVolumeByLanguage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    if (localeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localeKey);
    }
    try {
      this.db.beginTransaction();
      try {
        // The number of deleted rows is not returned, so deleting a language with no volumes still
        // completes normally.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.preparedStmtOfDeleteLawVolumeByLanguage.release(_stmt);
    }
  }

  @Override
  public List<LawVolume> findAllLawVolumes(final long lawVersionId, final String languageCode) {
    // The language is bound first and the version second, which is the reverse of the parameter
    // order. A null languageCode matches no rows and yields an empty list. There is no ORDER BY,
    // so sortOrder is read but does not order the result.
    final String _sql = "SELECT * FROM LawVolume WHERE languageCode = ? AND lawVersionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawVersionId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSingleElement = CursorUtil.getColumnIndexOrThrow(_cursor, "singleElement");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<LawVolume> _result = new ArrayList<LawVolume>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LawVolume _item;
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
        final VolumeType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // A NULL type column reaches the converter as null, and whatever the converter returns for
        // null becomes the volume's type.
        _tmpType = __databaseConverters.volumeTypeFromString(_tmp);
        final boolean _tmpSingleElement;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleElement);
        // Any nonzero stored value reads back as true.
        _tmpSingleElement = _tmp_1 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // The constructor arguments follow the column order of the table.
        _item = new LawVolume(_tmpId,_tmpLawVersionId,_tmpLanguageCode,_tmpType,_tmpSingleElement,_tmpSortOrder,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
