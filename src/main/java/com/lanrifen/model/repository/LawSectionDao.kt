/*
 * Room access to a version's law sections in one language; reads return each section together with
 * its images.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanrifen.model.LawSection
import com.lanrifen.model.LawSectionWithImages

@Dao
interface LawSectionDao {
    /**
     * The list is inserted in one transaction; with ABORT, a single existing key throws and none
     * of the list is kept.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistLawSections(lawSections: List<LawSection>)

    @Query("DELETE FROM law_section WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteLawSectionByLanguage(lawVersionId: Long, languageCode: String)

    /**
     * Room loads the sections and their related images inside one transaction, so both reads
     * agree.
     */
    @Transaction
    @Query("SELECT * FROM law_section WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAll(lawVersionId: Long, languageCode: String): List<LawSectionWithImages>
}
