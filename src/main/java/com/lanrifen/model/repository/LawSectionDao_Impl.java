/*
 * Stores, deletes and reads law sections, and the read also attaches each section's images.
 * findAll queries the sections and collects their distinct refIds. It fetches the matching
 * LawSectionImage rows through an IN query, split into several when there are too many keys. It
 * then pairs each section with its image list. Writes, deletes and the read each run in their own
 * transaction.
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

import com.lanrifen.model.LawSection;
import com.lanrifen.model.LawSectionImage;
import com.lanrifen.model.LawSectionWithImages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Room DAO for LawSection rows. The interface's law_section, fk_law_version_id and language_code
 * are the table LawSection and its columns lawVersionId and languageCode. Images belong to a
 * section through LawSectionImage.sectionRef, which equals the section's refId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LawSectionDao_Impl implements LawSectionDao {
  // Database on which every statement and transaction here runs.
  private final RoomDatabase __db;

  // Prepared once; it builds the INSERT from createQuery and binds each section through bind.
  private final EntityInsertionAdapter<LawSection> __insertionAdapterOfLawSection;

  // One compiled DELETE reused across calls; acquire hands it out and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLawSectionByLanguage;

  public LawSectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLawSection = new EntityInsertionAdapter<LawSection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The interface says ABORT, but like the other tables written in the same download step
        // (LawVolume, LawChapter, LawChangelog*), a stored row is replaced: a download stores each
        // section once per version under the same (id, languageCode), and updating a language
        // stores its sections again without deleting them first.
        return "INSERT OR REPLACE INTO `LawSection` (`id`,`languageCode`,`refId`,`content`,`lawVolumeId`,`lawChapterId`,`lawCategoryId`,`lawVersionId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 follow the INSERT's column list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LawSection entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLanguageCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageCode());
        }
        // refId may be NULL; such a section gets no images in findAll.
        if (entity.getRefId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRefId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        statement.bindLong(5, entity.getLawVolumeId());
        statement.bindLong(6, entity.getLawChapterId());
        statement.bindLong(7, entity.getLawCategoryId());
        statement.bindLong(8, entity.getLawVersionId());
      }
    };
    this.__preparedStmtOfDeleteLawSectionByLanguage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LawSection WHERE lawVersionId = ? AND languageCode = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so if any row fails none of it is kept.
  @Override
  public void persistLawSections(final List<LawSection> lawSections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLawSection.insert(lawSections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one language's sections of a version; a null language binds NULL and matches none.
  @Override
  public void deleteLawSectionByLanguage(final long lawVersionId, final String languageCode) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in the outer finally, even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLawSectionByLanguage.acquire();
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
      __preparedStmtOfDeleteLawSectionByLanguage.release(_stmt);
    }
  }

  @Override
  public List<LawSectionWithImages> findAll(final long lawVersionId, final String languageCode) {
    final String _sql = "SELECT * FROM LawSection WHERE lawVersionId = ? AND languageCode = ?";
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
    // Sections and their images are read in one transaction.
    __db.beginTransaction();
    try {
      // The cursor is walked twice: once to gather keys and once to build results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
        final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfLawVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVolumeId");
        final int _cursorIndexOfLawChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawChapterId");
        final int _cursorIndexOfLawCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawCategoryId");
        final int _cursorIndexOfLawVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lawVersionId");
        // One entry per distinct non-null refId, each starting with an empty list.
        final ArrayMap<String, ArrayList<LawSectionImage>> _collectionSectionImages = new ArrayMap<String, ArrayList<LawSectionImage>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.isNull(_cursorIndexOfRefId) ? null : _cursor.getString(_cursorIndexOfRefId);
          // Sections that share a refId share one entry; e.g. refIds A, A and B give keys A and B.
          if (_tmpKey != null && !_collectionSectionImages.containsKey(_tmpKey)) {
            _collectionSectionImages.put(_tmpKey, new ArrayList<LawSectionImage>());
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts at row 0.
        _cursor.moveToPosition(-1);
        // Every list in the map is filled before any section is built.
        __fetchRelationshipLawSectionImageAscomLanrifenModelLawSectionImage(_collectionSectionImages);
        final List<LawSectionWithImages> _result = new ArrayList<LawSectionWithImages>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpRefId = _cursor.isNull(_cursorIndexOfRefId) ? null : _cursor.getString(_cursorIndexOfRefId);
          final LawSection _tmpLawSection = new LawSection(
              _cursor.getLong(_cursorIndexOfId),
              _cursor.isNull(_cursorIndexOfLanguageCode) ? null : _cursor.getString(_cursorIndexOfLanguageCode),
              _tmpRefId,
              _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
              _cursor.getLong(_cursorIndexOfLawVolumeId),
              _cursor.getLong(_cursorIndexOfLawChapterId),
              _cursor.getLong(_cursorIndexOfLawCategoryId),
              _cursor.getLong(_cursorIndexOfLawVersionId));
          final ArrayList<LawSectionImage> _tmpSectionImagesCollection;
          // A null refId has no map entry, so its section gets a fresh empty list. Two sections
          // with the same refId receive the same list object.
          if (_tmpRefId != null) {
            _tmpSectionImagesCollection = _collectionSectionImages.get(_tmpRefId);
          } else {
            _tmpSectionImagesCollection = new ArrayList<LawSectionImage>();
          }
          _result.add(new LawSectionWithImages(_tmpLawSection, _tmpSectionImagesCollection));
        }
        // Marked successful only after every row is built; a throw ends the transaction unmarked.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds the images for all keys of the map to their lists; a key with no image keeps its empty
  // list.
  private void __fetchRelationshipLawSectionImageAscomLanrifenModelLawSectionImage(
      @NonNull final ArrayMap<String, ArrayList<LawSectionImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, no query runs at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, RelationUtil splits the map into
    // smaller ones and runs this method on each. Each run fills the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipLawSectionImageAscomLanrifenModelLawSectionImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`languageCode`,`url`,`caption`,`width`,`height`,`size`,`displayedInGallery`,`lawSectionId`,`sectionRef` FROM `LawSectionImage` WHERE `sectionRef` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key; e.g. three keys give IN (?,?,?), bound at positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in the set's iteration order; only their count has to match the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed positions follow the column order of the SELECT built above.
      final int _itemKeyIndex = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        // A row whose sectionRef is NULL, or not a key of the map, is skipped.
        if (_tmpKey != null) {
          final ArrayList<LawSectionImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Passes positions 0 to 9 in the SELECT's column order, the last being sectionRef.
            _tmpRelation.add(LawSectionImageDao_Impl.__readLawSectionImage(_cursor, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
