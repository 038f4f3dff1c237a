/*
 * Room access to law section categories; the reads and the delete are each scoped by law version
 * and language code.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawSectionCategory

@Dao
interface LawCategoryDao {

    /**
     * REPLACE overwrites rows with a conflicting key, so the same batch can be persisted again
     * without deleting it first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistLawSectionCategories(lawSectionCategories: List<LawSectionCategory>)

    @Query("DELETE FROM law_section_category WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteByLanguage(lawVersionId: Long, languageCode: String)

    /**
     * Filters only by version and language, so it returns every category of that pair; no chapter
     * is passed.
     */
    @Query("SELECT * FROM law_section_category WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllLawCategoriesByChapter(lawVersionId: Long, languageCode: String): List<LawSectionCategory>

    /**
     * Returns null when nothing matches; LIMIT 1 keeps a single row if several share these values.
     */
    @Query("SELECT * FROM law_section_category WHERE fk_law_version_id = :lawVersionId AND id_law_category = :lawCategoryId AND language_code = :languageCode LIMIT 1")
    fun findOne(lawVersionId: Long, lawCategoryId: Long, languageCode: String): LawSectionCategory?
}
