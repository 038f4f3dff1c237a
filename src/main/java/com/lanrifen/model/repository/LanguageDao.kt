/*
 * Room access to the languages a law version can be read in; the chosen one is marked by selected
 * = 'Y', and download state is kept in last_update_date.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawLanguage

@Dao
interface LanguageDao {
    /**
     * With ABORT, any key already present makes the batch throw and roll back;
     * forcePersistLanguages overwrites instead.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistLanguages(languages: List<LawLanguage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun forcePersistLanguages(languages: List<LawLanguage>)

    /**
     * Room returns the first matching row, or null when no language is flagged.
     */
    @Query("SELECT * FROM law_language WHERE selected = 'Y'")
    fun getSelectedLanguage(): LawLanguage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun forcePersistLanguage(language: LawLanguage): Long

    @Query("UPDATE law_language SET last_update_date = null WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun clearDownloadDate(lawVersionId: Long, languageCode: String)

    /**
     * Only sets the flag on the matching row; other rows keep whatever selected value they already
     * have.
     */
    @Query("UPDATE law_language SET selected = 'Y' where fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun updateSelectedLanguage(lawVersionId: Long, languageCode: String)

    @Query("SELECT * FROM law_language WHERE fk_law_version_id = :lawVersionId")
    fun findAllLanguageByLawVersionId(lawVersionId: Long): List<LawLanguage>

    /**
     * Counts law_section rows, not languages; zero means no sections are stored for that version
     * and language.
     */
    @Query("SELECT COUNT(*) FROM law_section WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun countDownloadedLanguages(lawVersionId: Long, languageCode: String): Int
}
