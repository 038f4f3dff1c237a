/*
 * Room access to a law version's changelog in one language. Chapter rows and summary rows are
 * stored and cleared separately, then read back either flat or grouped through
 * LawChangelogWithSummaries. Both inserts use ABORT. Reloading a version and language therefore
 * needs both delete methods to run first; otherwise any key already present makes the insert
 * throw.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanrifen.model.LawChangelogChapter
import com.lanrifen.model.LawChangelogSummary
import com.lanrifen.model.LawChangelogWithSummaries

@Dao
interface LawChangelogDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistLawChangelog(changelogs: List<LawChangelogChapter>)

    @Query("DELETE FROM law_changelog_chapter WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteLawChangelogByLanguage(lawVersionId: Long, languageCode: String)

    @Query("SELECT * FROM law_changelog_chapter WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllLawChangelogByLanguage(lawVersionId: Long, languageCode: String): List<LawChangelogChapter>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistLawChangelogSummary(summaries: List<LawChangelogSummary>)

    @Query("DELETE FROM law_changelog_summary WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteLawChangelogSummaryByLanguage(lawVersionId: Long, languageCode: String)

    /**
     * Narrows summaries to one chapter inside one volume; all four values must match.
     */
    @Query("SELECT * FROM law_changelog_summary WHERE fk_law_version_id = :lawVersionId AND id_law_chapter = :lawChapterId AND id_law_volume = :lawVolumeId AND language_code = :languageCode")
    fun findAllLawChangelogSummaryByLanguage(lawVersionId: Long, lawChapterId : Long, lawVolumeId : Long, languageCode: String): List<LawChangelogSummary>

    @Transaction
    @Query("SELECT * FROM law_changelog_chapter WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllWithSummaries(lawVersionId: Long, languageCode: String): List<LawChangelogWithSummaries>
}
