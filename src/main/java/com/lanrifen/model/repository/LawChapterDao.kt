/*
 * Room access to law chapters, per law version and language.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawChapter

@Dao
interface LawChapterDao {
    /**
     * ABORT throws on a duplicate key and rolls back the whole list; deleteAllByLanguage clears
     * the pair beforehand.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistLawChapters(lawChapters: List<LawChapter>)

    /**
     * Filters by version and language only, returning every chapter of that pair.
     */
    @Query("SELECT * FROM law_chapter WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllLawChaptersByLawVolume(lawVersionId: Long, languageCode: String): List<LawChapter>

    @Query("DELETE FROM law_chapter WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteAllByLanguage(lawVersionId: Long, languageCode: String)

    /**
     * Returns null when the chapter id is absent for that pair.
     */
    @Query("SELECT * FROM law_chapter WHERE fk_law_version_id = :lawVersionId AND id_law_chapter = :lawChapterId  AND language_code = :languageCode LIMIT 1")
    fun findOne(lawVersionId: Long, lawChapterId: Long, languageCode: String): LawChapter?
}
