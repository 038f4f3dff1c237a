/*
 * Stores, deletes and lists StaticPage rows for one law version and language at a time through
 * Room. The constructor prepares two statements: an insertion adapter that writes pages with
 * INSERT OR REPLACE over six columns, and a shared delete keyed by lawVersionId and languageCode.
 * persistStaticPages writes a list in one transaction, and deleteAllStaticPagesByLanguage clears
 * one version and language pair in another. findAllStaticPagesByLawVolume reads a pair back,
 * filtering on lawVersionId and languageCode rather than on lawVolumeId. The class does not link
 * deleting and persisting itself, so a caller decides their order.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.model.StaticPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for StaticPage rows. The interface's static_page, fk_law_version_id and language_code
 * are the table StaticPage and its columns lawVersionId and languageCode.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticPageDao_Impl implements StaticPageDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused on every call to persistStaticPages.
  private final EntityInsertionAdapter<StaticPage> __insertionAdapterOfStaticPage;

  // A reusable statement that Room hands out through acquire and takes back through release;
  // deleteAllStaticPagesByLanguage releases it in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStaticPagesByLanguage;

  public StaticPageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaticPage = new EntityInsertionAdapter<StaticPage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replaces a stored page, as for LawSection: updating a language stores its pages again.
        return "INSERT OR REPLACE INTO `StaticPage` (`id`,`lawVersionId`,`lawVolumeId`,`languageCode`,`content`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StaticPage entity) {
        // Indexes follow createQuery. Positions 1 to 3 (id, lawVersionId, lawVolumeId) are bound
        // as longs with no null branch. Positions 4 to 6 are text that may be NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLawVersionId());
        statement.bindLong(3, entity.getLawVolumeId());
        if (entity.getLanguageCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLanguageCode());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStaticPagesByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only pages of this version in this language go; pages of the same version in other
        // languages stay.
        final String _query = "DELETE FROM StaticPage WHERE lawVersionId = ? AND languageCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void persistStaticPages(final List<StaticPage> staticPages) {
    __db.assertNotSuspendingTransaction();
    // All pages are written in one transaction, so a failing insert rolls back the pages written
    // before it in the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStaticPage.insert(staticPages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStaticPagesByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which the outer finally does whether
    // the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStaticPagesByLanguage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    // A null languageCode binds NULL, which languageCode = NULL never matches, so nothing is
    // deleted.
    if (languageCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageCode);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; deleting zero rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStaticPagesByLanguage.release(_stmt);
    }
  }

  @Override
  public List<StaticPage> findAllStaticPagesByLawVolume(final long lawVersionId,
      final String languageCode) {
    // Rows come back in whatever order SQLite yields them, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM StaticPage WHERE lawVersionId = ? AND languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    // As in the delete, a null languageCode matches no row and yields an empty list.
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized from the row count; a query with no match returns an empty list, never
      // null.
      final List<StaticPage> _result = new ArrayList<StaticPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Values are passed in table order; each text column is checked with isNull, so a stored
        // NULL stays null in the page.
        final StaticPage _item = new StaticPage(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfLawVersionId),
            _cursor.getLong(_cursorIndexOfLawVolumeId),
            _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode),
            _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when building a page throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because all six columns are longs or strings.
    return Collections.emptyList();
  }
}
