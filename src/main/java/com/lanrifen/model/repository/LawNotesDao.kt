/*
 * Room access to notes on law content, keyed by law version, language, chapter id and NoteType.
 * Lookups range from a whole version down to one chapter and type. Both inserts replace a note
 * with the same key, so persist and persistNotes also serve as updates.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType

@Dao
interface LawNotesDao {
    @Query("SELECT * FROM law_notes WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllByLanguageAndLawVersion(lawVersionId: Long, languageCode: String): List<LawNote>

    /**
     * Ignores language, so notes in every language of the version are returned.
     */
    @Query("SELECT * FROM law_notes WHERE fk_law_version_id = :lawVersionId")
    fun findAllByLawVersion(lawVersionId: Long): List<LawNote>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistNotes(notes: List<LawNote>)

    @Query("SELECT * FROM law_notes WHERE fk_law_version_id = :lawVersionId AND type = :type AND language_code = :languageCode")
    fun findAllByType(lawVersionId: Long, type: NoteType, languageCode: String): List<LawNote>

    /**
     * The lawCategoryId argument is matched against the id_law_chapter column.
     */
    @Query(
        "SELECT * FROM law_notes " +
                "WHERE fk_law_version_id= :lawVersionId " +
                "AND id_law_chapter = :lawCategoryId " +
                "AND type = :type " +
                "AND language_code = :languageCode"
    )
    fun findAllForCategory(lawVersionId: Long, lawCategoryId: Long, type: NoteType, languageCode: String): List<LawNote>

    /**
     * DISTINCT yields each chapter id once, however many notes of that type it has.
     */
    @Query("SELECT DISTINCT id_law_chapter FROM law_notes WHERE fk_law_version_id = :lawVersionId AND type = :type AND language_code = :languageCode")
    fun findAllChapterIdsByType(lawVersionId: Long, type: NoteType, languageCode: String): List<Long>

    /**
     * Counts notes across all languages of the version.
     */
    @Query("SELECT COUNT(*) FROM law_notes WHERE fk_law_version_id = :lawVersionId")
    fun countNotesByLawVersion(lawVersionId: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persist(note: LawNote)

    /**
     * Room deletes the row matching the entity's primary key.
     */
    @Delete
    fun delete(note: LawNote)
}
