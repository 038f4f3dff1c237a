/*
 * Stores and reads LawSectionImage rows through Room. The constructor builds one insertion
 * adapter, which writes each entity as an INSERT OR REPLACE over ten bound columns.
 * persistLawSectionImages runs that adapter over a whole list inside one transaction. findOneByUrl
 * fetches at most one row and turns it into an entity with the static row reader. The adapter's
 * bind order and the reader's parameters follow the same column order, from id through sectionRef.
 */
package com.lanrifen.model.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrifen.model.LawSectionImage;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for LawSectionImage rows. The interface's law_section_image is the table
 * LawSectionImage.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LawSectionImageDao_Impl implements LawSectionImageDao {
  // The database both methods run on; each checks first that it is not inside a suspending
  // transaction.
  private final RoomDatabase __db;

  // Created once in the constructor and reused on every call to persistLawSectionImages.
  private final EntityInsertionAdapter<LawSectionImage> __insertionAdapterOfLawSectionImage;

  public LawSectionImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawSectionImage = new EntityInsertionAdapter<LawSectionImage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An image with the same id and language replaces the stored one.
        return "INSERT OR REPLACE INTO `LawSectionImage` (`id`,`languageCode`,`url`,`caption`,`width`,`height`,`size`,`displayedInGallery`,`lawSectionId`,`sectionRef`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawSectionImage entity) {
        // Bind indexes are 1-based and follow the column list of createQuery: 1 is id and 10 is
        // sectionRef.
        statement.bindLong(1, entity.getId());
        // Each nullable text or number field binds SQL NULL instead of a value, so a missing
        // caption or size is stored as NULL and read back as null by __readLawSectionImage.
        if (entity.getLanguageCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageCode());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCaption());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHeight());
        }
        if (entity.getSize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSize());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        statement.bindLong(8, entity.getDisplayedInGallery() ? 1 : 0);
        statement.bindLong(9, entity.getLawSectionId());
        if (entity.getSectionRef() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSectionRef());
        }
      }
    };
  }

  @Override
  public void persistLawSectionImages(final List<LawSectionImage> sectionImages) {
    // Room refuses this blocking call from inside a suspending transaction, so the check comes
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If an insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the images already written.
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfLawSectionImage.insert(sectionImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LawSectionImage findOneByUrl(final String url) {
    // LIMIT 1 keeps the first matching row when several images share a url; with no ORDER BY,
    // which row that is is not fixed.
    final String _sql = "SELECT * FROM LawSectionImage WHERE url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url = NULL is never true in SQL, so a null argument returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor, so rows are read from the live query
    // result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LawSectionImage _result;
      // Column indexes are looked up only when a row exists; getColumnIndexOrThrow throws if the
      // result lacks any of the ten columns.
      if (_cursor.moveToFirst()) {
        _result = __readLawSectionImage(_cursor,
            CursorUtil.getColumnIndexOrThrow(_cursor, "id"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "url"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "caption"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "width"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "height"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "size"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInGallery"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "lawSectionId"),
            CursorUtil.getColumnIndexOrThrow(_cursor, "sectionRef"));
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a string, a number or a
    // boolean.
    return Collections.emptyList();
  }

  // Reads the current row; also used by LawSectionDao_Impl for a section's images.
  static LawSectionImage __readLawSectionImage(final Cursor _cursor, final int _id,
      final int _languageCode, final int _url, final int _caption, final int _width,
      final int _height, final int _size, final int _displayedInGallery, final int _lawSectionId,
      final int _sectionRef) {
    // Each parameter is a column index into the cursor. Nullable columns are checked with isNull
    // first, because getInt and getLong return primitives that cannot express NULL. For example, a
    // row with width NULL and height 600 gives width null and height 600.
    return new LawSectionImage(
        _cursor.getLong(_id),
        _cursor.isNull(_languageCode) ? null : _cursor.getString(_languageCode),
        _cursor.isNull(_url) ? null : _cursor.getString(_url),
        _cursor.isNull(_caption) ? null : _cursor.getString(_caption),
        _cursor.isNull(_width) ? null : _cursor.getInt(_width),
        _cursor.isNull(_height) ? null : _cursor.getInt(_height),
        _cursor.isNull(_size) ? null : _cursor.getLong(_size),
        _cursor.getInt(_displayedInGallery) != 0,
        _cursor.getLong(_lawSectionId),
        _cursor.isNull(_sectionRef) ? null : _cursor.getString(_sectionRef));
  }
}
