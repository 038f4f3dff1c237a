/*
 * Stores law changelog chapters and their change summaries in two SQLite tables through Room, and
 * reads them back. Both entity types are written in bulk with INSERT OR REPLACE inside one
 * transaction per call, and both are deleted per pair of lawVersionId and languageCode. They can
 * be read back as flat lists filtered by those keys. findAllWithSummaries reads the chapters in
 * sortOrder and attaches to each chapter the summaries whose changelogRef equals its refId. It
 * does this with one batched IN query run by a private helper that fills an ArrayMap of lists.
 * Every public method runs on the single shared RoomDatabase, and each one first asserts that it
 * is not inside a suspending transaction.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.model.LawChangelogChapter;
import com.lanrifen.model.LawChangelogSummary;
import com.lanrifen.model.LawChangelogWithSummaries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Implements the LawChangelogDao interface. All statements are prepared once in the constructor,
 * and all SQL runs synchronously on the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LawChangelogDao_Impl implements LawChangelogDao {
  // Shared by every method. The adapters, the prepared deletes, the queries and the transactions
  // all go through this one database.
  private final RoomDatabase __db;

  // Binds a chapter's eight fields in the column order of its INSERT. Because of OR REPLACE, a row
  // that collides on a key or unique constraint replaces the stored row instead of failing the
  // batch.
  private final EntityInsertionAdapter<LawChangelogChapter> __insertionAdapterOfLawChangelogChapter;

  private final EntityInsertionAdapter<LawChangelogSummary> __insertionAdapterOfLawChangelogSummary;

  // Compiled once and reused. Each caller must acquire it, bind its arguments and release it, so
  // that later calls can have it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLawChangelogByLanguage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLawChangelogSummaryByLanguage;

  public LawChangelogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawChangelogChapter = new EntityInsertionAdapter<LawChangelogChapter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder positions here must match the bind indexes 1 to 8 in bind below. A
        // column added to one but not the other would shift every later value into the wrong
        // column.
        return "INSERT OR REPLACE INTO `LawChangelogChapter` (`refId`,`languageCode`,`lawVersionId`,`lawChapterId`,`lawVolumeId`,`chapterName`,`sidebarText`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawChangelogChapter entity) {
        // Each String field is tested for null and bound as SQL NULL, while the long and int
        // fields are primitives and are bound directly.
        if (entity.getRefId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRefId());
        }
        if (entity.getLanguageCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageCode());
        }
        // The three ids are bound as longs with no null check, because their getters return
        // primitives.
        statement.bindLong(3, entity.getLawVersionId());
        statement.bindLong(4, entity.getLawChapterId());
        statement.bindLong(5, entity.getLawVolumeId());
        if (entity.getChapterName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChapterName());
        }
        if (entity.getSidebarText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSidebarText());
        }
        // The int sortOrder is widened to long, because SQLite binds only 64-bit integers.
        statement.bindLong(8, entity.getSortOrder());
      }
    };
    // Binds a summary's ten fields. In this table lawVolumeId comes before lawChapterId, the
    // reverse of the chapter table.
    this.__insertionAdapterOfLawChangelogSummary = new EntityInsertionAdapter<LawChangelogSummary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes below. changelogRef, at position 9, is the
        // column that later links a summary to a chapter's refId.
        return "INSERT OR REPLACE INTO `LawChangelogSummary` (`languageCode`,`lawVersionId`,`lawVolumeId`,`lawChapterId`,`lawCategoryId`,`chapterName`,`categoryName`,`changeSummary`,`changelogRef`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawChangelogSummary entity) {
        if (entity.getLanguageCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLanguageCode());
        }
        // Positions 2 to 5 are all longs, so swapping two of them would compile and run but store
        // the ids under the wrong columns.
        statement.bindLong(2, entity.getLawVersionId());
        statement.bindLong(3, entity.getLawVolumeId());
        statement.bindLong(4, entity.getLawChapterId());
        statement.bindLong(5, entity.getLawCategoryId());
        if (entity.getChapterName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChapterName());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryName());
        }
        if (entity.getChangeSummary() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChangeSummary());
        }
        // changelogRef may be null. A summary stored with a null changelogRef can never be matched
        // by the IN lookup in the relation helper.
        if (entity.getChangelogRef() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChangelogRef());
        }
        statement.bindLong(10, entity.getSortOrder());
      }
    };
    // Deletes every chapter row for one version and language pair. Argument 1 is the version id
    // and argument 2 is the language code.
    this.__preparedStmtOfDeleteLawChangelogByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LawChangelogChapter WHERE lawVersionId = ? AND languageCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLawChangelogSummaryByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The doubled space before lawVersionId is ordinary whitespace to SQLite.
        final String _query = "DELETE FROM LawChangelogSummary WHERE  lawVersionId = ? AND languageCode = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of this call. An empty list commits nothing.
  @Override
  public void persistLawChangelog(final List<LawChangelogChapter> changelogs) {
    // Stops a blocking call from running inside a coroutine-based Room transaction, which it could
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawChangelogChapter.insert(changelogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as for chapters. A caller that deletes and then persists gets two separate
  // transactions unless it wraps both calls in an outer transaction of its own.
  @Override
  public void persistLawChangelogSummary(final List<LawChangelogSummary> summaries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawChangelogSummary.insert(summaries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLawChangelogByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled delete statement. The outer finally releases it whether or not the
    // delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLawChangelogByLanguage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    // A null languageCode binds NULL. In SQL, languageCode = NULL is never true, so a null
    // argument deletes no rows.
    if (languageCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, languageCode);
    }
    try {
      // The transaction is opened after binding, and it is nested inside the release block so that
      // the statement is always returned.
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned by the call but discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLawChangelogByLanguage.release(_stmt);
    }
  }

  // Mirrors deleteLawChangelogByLanguage for the summary table, using its own prepared statement.
  @Override
  public void deleteLawChangelogSummaryByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLawChangelogSummaryByLanguage.acquire();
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
      __preparedStmtOfDeleteLawChangelogSummaryByLanguage.release(_stmt);
    }
  }

  // Returns every chapter for the pair with no ORDER BY, so the row order is whatever SQLite
  // yields. No match, or a null languageCode, gives an empty list and never null.
  @Override
  public List<LawChangelogChapter> findAllLawChangelogByLanguage(final long lawVersionId,
      final String languageCode) {
    final String _sql = "SELECT * FROM LawChangelogChapter WHERE lawVersionId =? AND languageCode = ?";
    // Takes a pooled query with room for two arguments. The finally block releases it back to the
    // pool after the cursor is closed.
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
    // Runs with no transaction and no cancellation signal. false means the cursor is read as
    // returned, without an in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSidebarText = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarText");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // The list is presized to the row count.
      final List<LawChangelogChapter> _result = new ArrayList<LawChangelogChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LawChangelogChapter _item;
        final String _tmpRefId;
        // Nullable text columns are checked with isNull first, so SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        final long _tmpLawVolumeId;
        _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final String _tmpSidebarText;
        if (_cursor.isNull(_cursorIndexOfSidebarText)) {
          _tmpSidebarText = null;
        } else {
          _tmpSidebarText = _cursor.getString(_cursorIndexOfSidebarText);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        // The arguments follow the entity constructor's order, which is not the order of the
        // cursor columns.
        _item = new LawChangelogChapter(_tmpRefId,_tmpLanguageCode,_tmpLawVersionId,_tmpLawChapterId,_tmpLawVolumeId,_tmpChapterName,_tmpSidebarText,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LawChangelogSummary> findAllLawChangelogSummaryByLanguage(final long lawVersionId,
      final long lawChapterId, final long lawVolumeId, final String languageCode) {
    // The embedded newlines and spaces are whitespace to SQLite. All four conditions must hold.
    final String _sql = "SELECT * FROM LawChangelogSummary WHERE \n        lawVersionId =? \n        AND lawChapterId = ?\n        AND lawVolumeId = ?\n        AND languageCode = ?";
    // Four arguments, bound in the order the placeholders appear: version, chapter, volume, then
    // language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lawVersionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lawChapterId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lawVolumeId);
    _argIndex = 4;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
      final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
      final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
      final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
      final int _cursorIndexOfLawCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawCategoryId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChangeSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "changeSummary");
      final int _cursorIndexOfChangelogRef = CursorUtil.getColumnIndexOrThrow(_cursor, "changelogRef");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      // There is no ORDER BY, so summaries come back in storage order and not by sortOrder.
      final List<LawChangelogSummary> _result = new ArrayList<LawChangelogSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LawChangelogSummary _item;
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final long _tmpLawVersionId;
        _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
        final long _tmpLawVolumeId;
        _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
        final long _tmpLawChapterId;
        _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
        final long _tmpLawCategoryId;
        _tmpLawCategoryId = _cursor.getLong(_cursorIndexOfLawCategoryId);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChangeSummary;
        if (_cursor.isNull(_cursorIndexOfChangeSummary)) {
          _tmpChangeSummary = null;
        } else {
          _tmpChangeSummary = _cursor.getString(_cursorIndexOfChangeSummary);
        }
        final String _tmpChangelogRef;
        if (_cursor.isNull(_cursorIndexOfChangelogRef)) {
          _tmpChangelogRef = null;
        } else {
          _tmpChangelogRef = _cursor.getString(_cursorIndexOfChangelogRef);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        // The constructor takes lawVolumeId before lawChapterId, which matches the summary table's
        // column order.
        _item = new LawChangelogSummary(_tmpLanguageCode,_tmpLawVersionId,_tmpLawVolumeId,_tmpLawChapterId,_tmpLawCategoryId,_tmpChapterName,_tmpCategoryName,_tmpChangeSummary,_tmpChangelogRef,_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads chapters in ascending sortOrder and pairs each with its summaries. Both queries run in
  // one transaction so that they see the same data. The chapter cursor is walked twice: once to
  // collect keys and once to build the results.
  @Override
  public List<LawChangelogWithSummaries> findAllWithSummaries(final long lawVersionId,
      final String languageCode) {
    final String _sql = "SELECT * FROM LawChangelogChapter WHERE lawVersionId = ? AND languageCode = ? ORDER BY sortOrder ASC";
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
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the result into memory, which suits a cursor that is rewound and
      // read a second time below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
        final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
        final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
        final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
        final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
        final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
        final int _cursorIndexOfSidebarText = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebarText");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        // Maps each distinct refId to an initially empty list, which the relation helper then
        // fills with that refId's summaries.
        final ArrayMap<String, ArrayList<LawChangelogSummary>> _collectionLawChanges = new ArrayMap<String, ArrayList<LawChangelogSummary>>();
        // The first pass gathers the distinct non-null refIds. For rows with refIds a, b and a,
        // the map gets two keys, and both a rows later receive the same list object.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfRefId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfRefId);
          }
          if (_tmpKey != null && !_collectionLawChanges.containsKey(_tmpKey)) {
            _collectionLawChanges.put(_tmpKey, new ArrayList<LawChangelogSummary>());
          }
        }
        // Rewinds to before the first row, so the next moveToNext loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. It must run after the first pass and before any result item is
        // built.
        __fetchRelationshipLawChangelogSummaryAscomIfabModelLawChangelogSummary(_collectionLawChanges);
        final List<LawChangelogWithSummaries> _result = new ArrayList<LawChangelogWithSummaries>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LawChangelogWithSummaries _item;
          final LawChangelogChapter _tmpChapter;
          final String _tmpRefId;
          if (_cursor.isNull(_cursorIndexOfRefId)) {
            _tmpRefId = null;
          } else {
            _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
          }
          final String _tmpLanguageCode;
          if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
            _tmpLanguageCode = null;
          } else {
            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
          }
          final long _tmpLawVersionId;
          _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
          final long _tmpLawChapterId;
          _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
          final long _tmpLawVolumeId;
          _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
          final String _tmpChapterName;
          if (_cursor.isNull(_cursorIndexOfChapterName)) {
            _tmpChapterName = null;
          } else {
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
          }
          final String _tmpSidebarText;
          if (_cursor.isNull(_cursorIndexOfSidebarText)) {
            _tmpSidebarText = null;
          } else {
            _tmpSidebarText = _cursor.getString(_cursorIndexOfSidebarText);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _tmpChapter = new LawChangelogChapter(_tmpRefId,_tmpLanguageCode,_tmpLawVersionId,_tmpLawChapterId,_tmpLawVolumeId,_tmpChapterName,_tmpSidebarText,_tmpSortOrder);
          final ArrayList<LawChangelogSummary> _tmpLawChangesCollection;
          final String _tmpKey_1;
          // The refId is read a second time to act as the lookup key for this row's summary list.
          if (_cursor.isNull(_cursorIndexOfRefId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfRefId);
          }
          // A chapter with a null refId gets its own fresh empty list. A non-null refId gets the
          // shared list from the map, even if that list is empty.
          if (_tmpKey_1 != null) {
            _tmpLawChangesCollection = _collectionLawChanges.get(_tmpKey_1);
          } else {
            _tmpLawChangesCollection = new ArrayList<LawChangelogSummary>();
          }
          _item = new LawChangelogWithSummaries(_tmpChapter,_tmpLawChangesCollection);
          _result.add(_item);
        }
        // Only reads happen inside this transaction. Marking it successful lets endTransaction
        // commit normally, while an exception skips this step.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column is a String, a long or an int, which Room stores
  // without converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the summaries whose changelogRef equals that list's key. Matching
  // uses changelogRef alone; the summaries' version and language columns are not compared.
  private void __fetchRelationshipLawChangelogSummaryAscomIfabModelLawChangelogSummary(
      @NonNull final ArrayMap<String, ArrayList<LawChangelogSummary>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, so no query is built. This also avoids an empty IN
    // list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // If there are more keys than the bind-parameter limit allows in one statement, RelationUtil
    // splits the map into smaller maps and calls this method again through the lambda for each
    // one.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipLawChangelogSummaryAscomIfabModelLawChangelogSummary(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list is explicit. That explicit order is what makes the fixed column indexes
    // below valid.
    _stringBuilder.append("SELECT `languageCode`,`lawVersionId`,`lawVolumeId`,`lawChapterId`,`lawCategoryId`,`chapterName`,`categoryName`,`changeSummary`,`changelogRef`,`sortOrder` FROM `LawChangelogSummary` WHERE `changelogRef` IN (");
    // One placeholder is emitted per key. For three refIds the clause becomes IN (?,?,?) and
    // _argCount is 3.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set iteration order. Their order does not affect which rows an IN
      // clause matches.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "changelogRef");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are positions in the explicit SELECT list above. Reordering that list
      // requires renumbering these.
      final int _cursorIndexOfLanguageCode = 0;
      final int _cursorIndexOfLawVersionId = 1;
      final int _cursorIndexOfLawVolumeId = 2;
      final int _cursorIndexOfLawChapterId = 3;
      final int _cursorIndexOfLawCategoryId = 4;
      final int _cursorIndexOfChapterName = 5;
      final int _cursorIndexOfCategoryName = 6;
      final int _cursorIndexOfChangeSummary = 7;
      final int _cursorIndexOfChangelogRef = 8;
      final int _cursorIndexOfSortOrder = 9;
      // Summaries are appended in cursor order, and the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose changelogRef has no list in the map are skipped. Rows with a null key are
          // skipped on the line above.
          final ArrayList<LawChangelogSummary> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LawChangelogSummary _item_1;
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final long _tmpLawVersionId;
            _tmpLawVersionId = _cursor.getLong(_cursorIndexOfLawVersionId);
            final long _tmpLawVolumeId;
            _tmpLawVolumeId = _cursor.getLong(_cursorIndexOfLawVolumeId);
            final long _tmpLawChapterId;
            _tmpLawChapterId = _cursor.getLong(_cursorIndexOfLawChapterId);
            final long _tmpLawCategoryId;
            _tmpLawCategoryId = _cursor.getLong(_cursorIndexOfLawCategoryId);
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpChangeSummary;
            if (_cursor.isNull(_cursorIndexOfChangeSummary)) {
              _tmpChangeSummary = null;
            } else {
              _tmpChangeSummary = _cursor.getString(_cursorIndexOfChangeSummary);
            }
            final String _tmpChangelogRef;
            if (_cursor.isNull(_cursorIndexOfChangelogRef)) {
              _tmpChangelogRef = null;
            } else {
              _tmpChangelogRef = _cursor.getString(_cursorIndexOfChangelogRef);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item_1 = new LawChangelogSummary(_tmpLanguageCode,_tmpLawVersionId,_tmpLawVolumeId,_tmpLawChapterId,_tmpLawCategoryId,_tmpChapterName,_tmpCategoryName,_tmpChangeSummary,_tmpChangelogRef,_tmpSortOrder);
            // The summary is appended to the shared list, so every chapter that holds this refId
            // sees it.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when the key column is missing and the method returns early.
      _cursor.close();
    }
  }
}
