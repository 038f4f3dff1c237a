/*
 * Writes go through two prepared adapters. Each write runs in its own transaction, so a failing
 * list insert leaves nothing behind. Reads bind their arguments into a pooled RoomSQLiteQuery and
 * run it on a cursor. The SELECT * queries share __queryLawNotes, which maps every row to a
 * LawNote. The cursor is always closed and the query released in a finally block. NoteType crosses
 * the database boundary through the one DatabaseConverters instance, both when binding and when
 * reading.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.infrastructure.database.DatabaseConverters;
import com.lanrifen.model.LawNote;
import com.lanrifen.model.NoteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for LawNote rows. The interface's law_notes, fk_law_version_id, language_code and
 * id_law_chapter are the table LawNote and its columns lawVersionId, languageCode and
 * lawChapterId. The note type is stored as its name through DatabaseConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LawNotesDao_Impl implements LawNotesDao {
  // Database on which every statement and transaction here runs.
  private final RoomDatabase __db;

  // Prepared once per DAO; it builds its INSERT from createQuery and binds each entity through
  // bind.
  private final EntityInsertionAdapter<LawNote> __insertionAdapterOfLawNote;

  // Converts NoteType to and from its stored string for inserts, query arguments and reads alike,
  // so bound types compare equal to stored ones.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  // Deletes by the three key columns; used only by delete.
  private final EntityDeletionOrUpdateAdapter<LawNote> __deletionAdapterOfLawNote;

  public LawNotesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawNote = new EntityInsertionAdapter<LawNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A note with the same id, version and language replaces the stored one.
        return "INSERT OR REPLACE INTO `LawNote` (`id`,`languageCode`,`type`,`comment`,`startPos`,`endPos`,`selectedText`,`beforeSelectedText`,`afterSelectedText`,`lawVersionId`,`lawCategoryId`,`lawChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 follow the INSERT's column list; changing one order without the other
      // writes values into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawNote entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text fields are bound as SQL NULL rather than passing null to bindString.
        if (entity.getLanguageCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageCode());
        }
        // The type is converted first; if the converter gives null, NULL is stored.
        final String _tmp = __databaseConverters.noteTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
        // Positions are written as longs and read back with getInt in __queryLawNotes.
        statement.bindLong(5, entity.getStartPos());
        statement.bindLong(6, entity.getEndPos());
        if (entity.getSelectedText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSelectedText());
        }
        if (entity.getBeforeSelectedText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBeforeSelectedText());
        }
        if (entity.getAfterSelectedText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAfterSelectedText());
        }
        // Version, category and chapter ids are bound as plain longs with no null case.
        statement.bindLong(10, entity.getLawVersionId());
        statement.bindLong(11, entity.getLawCategoryId());
        statement.bindLong(12, entity.getLawChapterId());
      }
    };
    this.__deletionAdapterOfLawNote = new EntityDeletionOrUpdateAdapter<LawNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows match by the primary key only.
        return "DELETE FROM `LawNote` WHERE `id` = ? AND `lawVersionId` = ? AND `languageCode` = ?";
      }

      // Binds id, version and language at 1 to 3, in the WHERE clause's order.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawNote entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLawVersionId());
        // A null language binds NULL, and because NULL = NULL is not true in SQL, no row is
        // deleted then.
        if (entity.getLanguageCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguageCode());
        }
      }
    };
  }

  // All notes are inserted in one transaction. If any insert throws, endTransaction runs without
  // setTransactionSuccessful and none of the list is kept.
  @Override
  public void persistNotes(final List<LawNote> note) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawNote.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction path as persistNotes, for one note; an existing key is replaced.
  @Override
  public void persist(final LawNote note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawNote.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A note with no matching row changes nothing and raises no error.
  @Override
  public void delete(final LawNote note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLawNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Notes of one version in one language; a null language matches no row, so the list comes back
  // empty.
  @Override
  public List<LawNote> findAllByLanguageAndLawVersion(final long lawVersionId,
      final String languageCode) {
    final String _sql = "SELECT * FROM LawNote WHERE lawVersionId = ? AND languageCode = ?";
    // Pooled query sized for two arguments; __queryLawNotes releases it after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    return __queryLawNotes(_statement);
  }

  // Every language of one version.
  @Override
  public List<LawNote> findAllByLawVersion(final long lawVersionId) {
    final String _sql = "SELECT * FROM LawNote WHERE lawVersionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    return __queryLawNotes(_statement);
  }

  @Override
  public List<LawNote> findAllByType(final long lawVersionId, final NoteType type,
      final String languageCode) {
    final String _sql = "SELECT * FROM LawNote WHERE lawVersionId = ? AND type = ? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Fills positions 1 to 3 through the shared helper, matching the WHERE order.
    __bindVersionTypeLanguage(_statement, lawVersionId, type, languageCode);
    return __queryLawNotes(_statement);
  }

  @Override
  public List<LawNote> findAllForCategory(final long lawVersionId, final long lawCategoryId,
      final NoteType type, final String languageCode) {
    // The interface compares id_law_chapter with the category id; callers pass a section's
    // lawCategoryId, so the note's lawCategoryId column is compared.
    final String _sql = "SELECT * FROM LawNote WHERE lawVersionId = ? AND type = ? AND languageCode = ? AND lawCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    __bindVersionTypeLanguage(_statement, lawVersionId, type, languageCode);
    // The category id goes to position 4, after the helper fills 1 to 3; e.g.
    // findAllForCategory(7, 3, type, "en") binds 7, the converted type, "en" and 3.
    _statement.bindLong(4, lawCategoryId);
    return __queryLawNotes(_statement);
  }

  // DISTINCT returns each chapter once; e.g. notes in chapters 2, 2 and 5 give 2 and 5, in no set
  // order since there is no ORDER BY.
  @Override
  public List<Long> findAllChapterIdsByType(final long lawVersionId, final NoteType type,
      final String languageCode) {
    final String _sql = "SELECT DISTINCT lawChapterId FROM LawNote WHERE lawVersionId = ? AND type = ? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bindVersionTypeLanguage(_statement, lawVersionId, type, languageCode);
    __db.assertNotSuspendingTransaction();
    // The one selected column is read at index 0, with no lookup by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL chapter id becomes a null element rather than a number.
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

  // COUNT(*) yields one row even when nothing matches, so a version with no notes gives 0 from
  // that row.
  @Override
  public int countNotesByLawVersion(final long lawVersionId) {
    final String _sql = "SELECT COUNT(*) FROM LawNote WHERE lawVersionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Names no converter classes to be supplied from outside; DatabaseConverters is created in the
  // field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Binds positions 1 to 3 of the queries that filter by version, type and language.
  private void __bindVersionTypeLanguage(final RoomSQLiteQuery _statement, final long lawVersionId,
      final NoteType type, final String languageCode) {
    _statement.bindLong(1, lawVersionId);
    // Uses the same converter as the INSERT, so a bound type equals the stored value for that
    // type.
    final String _tmp = __databaseConverters.noteTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    if (languageCode == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, languageCode);
    }
  }

  // Shared reader for the SELECT * queries. It looks up each column index by name and builds one
  // LawNote per row. The cursor is closed and the query released even if mapping throws.
  private List<LawNote> __queryLawNotes(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks a column, instead of reading from a
      // wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfStartPos = CursorUtil.getColumnIndexOrThrow(_cursor, "startPos");
      final int _cursorIndexOfEndPos = CursorUtil.getColumnIndexOrThrow(_cursor, "endPos");
      final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedText");
      final int _cursorIndexOfBeforeSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeSelectedText");
      final int _cursorIndexOfAfterSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "afterSelectedText");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawCategoryId");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      // Sized to the row count, so the list does not grow while it fills.
      final List<LawNote> _result = new ArrayList<LawNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // A NULL type is passed to the converter as null; otherwise the stored string is turned
        // back into a NoteType.
        final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        // Arguments follow LawNote's parameter order, which matches the column order of the
        // INSERT.
        final LawNote _item = new LawNote(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode),
            __databaseConverters.noteTypeFromString(_tmpType),
            _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment),
            _cursor.getInt(_cursorIndexOfStartPos),
            _cursor.getInt(_cursorIndexOfEndPos),
            _cursor.isNull(_cursorIndexOfSelectedText) ? null : _cursor.getString(_cursorIndexOfSelectedText),
            _cursor.isNull(_cursorIndexOfBeforeSelectedText) ? null : _cursor.getString(_cursorIndexOfBeforeSelectedText),
            _cursor.isNull(_cursorIndexOfAfterSelectedText) ? null : _cursor.getString(_cursorIndexOfAfterSelectedText),
            _cursor.getLong(_cursorIndexOfLawVersionId),
            _cursor.getLong(_cursorIndexOfLawCategoryId),
            _cursor.getLong(_cursorIndexOfLawChapterId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
