/*
 * Writes Question rows, each holding an id, a language code and read and saved flags, and reads
 * back lists of ids filtered by one of the flags. Two insertion adapters bind the same four
 * columns but handle conflicts differently. forcePersist uses INSERT OR REPLACE and overwrites a
 * stored question. persistAll uses INSERT OR IGNORE, so an existing row keeps its stored read and
 * saved flags. Each write runs in its own transaction, and each query closes its cursor and
 * releases its statement in a finally block.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase db;

  // This adapter uses OR REPLACE and is used only by forcePersist.
  private final EntityInsertionAdapter<Question> insertionAdapterOfQuestion;

  // This adapter uses OR IGNORE and is used only by persistAll. Its binding is identical to the
  // replace adapter, so the two must be kept in step.
  private final EntityInsertionAdapter<Question> insertionAdapterOfQuestionIgnore;

  public QuestionDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Question` (`id`,`languageCode`,`read`,`saved`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Question value) {
        stmt.bindLong(1, value.getId());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        final int _tmp;
        // read and saved are stored as 1 or 0, which is what the two queries compare against.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSaved() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.insertionAdapterOfQuestionIgnore = new EntityInsertionAdapter<Question>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Question` (`id`,`languageCode`,`read`,`saved`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Question value) {
        stmt.bindLong(1, value.getId());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSaved() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
  }

  @Override
  public void forcePersist(final Question question) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Replaces any stored row with this object's values. For example, passing read = false turns
      // the read flag off again for that question.
      this.insertionAdapterOfQuestion.insert(question);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void persistAll(final List<Question> toPersist) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Rows that conflict with stored ones are skipped and the rest are inserted, all within one
      // transaction.
      this.insertionAdapterOfQuestionIgnore.insert(toPersist);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Long> findAllQuestionsWithReadState(final boolean read) {
    // Rows of every language are returned.
    final String _sql = "SELECT id FROM Question WHERE read = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // read true binds 1 and false binds 0. This DAO only ever writes 0 or 1, so those are the only
    // values it compares against.
    _tmp = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is id, the only selected column. A NULL id is added to the list as a null
        // element instead of being skipped.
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

  @Override
  public List<Long> findAllQuestionsWithSavedState(final boolean saved) {
    // Rows of every language are returned, as in the read-state query. saved is compared as 1 or 0.
    final String _sql = "SELECT id FROM Question WHERE saved = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = saved ? 1 : 0;
    // saved true binds 1 and false binds 0 into the single placeholder.
    _statement.bindLong(_argIndex, _tmp);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is handled the same way as in the read-state query and becomes a null list
        // element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed on every path, including when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Question columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
