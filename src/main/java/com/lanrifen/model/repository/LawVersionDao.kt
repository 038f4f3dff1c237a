/*
 * Room access to law versions; the chosen version is marked by selected = 'Y'.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.domain.LawVersion

@Dao
interface LawVersionDao {
    /**
     * REPLACE overwrites versions whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistLawVersions(lawVersions: List<LawVersion>)

    /**
     * Runs the same query as findAllLawVersions.
     */
    @Query("SELECT * FROM law_version")
    fun findAllSync(): List<LawVersion>

    @Query("SELECT * FROM law_version")
    fun findAllLawVersions(): List<LawVersion>

    /**
     * Returns null when no version is flagged; LIMIT 1 keeps the first row if several are flagged.
     */
    @Query("SELECT * FROM law_version WHERE selected = 'Y' LIMIT 1")
    fun getSelectedVersion(): LawVersion?

    @Query("UPDATE law_version SET selected = 'Y' WHERE id_law_version = :lawVersionId")
    fun updateSelectedVersion(lawVersionId: Long)

    @Query("UPDATE law_version SET sync_note = :lawVersion WHERE id_law_version = :lawVersion")
    fun updateSyncNoteStatus(lawVersion: Int)

    /**
     * Passing a null presentationUrl clears the stored value.
     */
    @Query("UPDATE law_version SET presentation_url = :presentationUrl WHERE id_law_version = :lawVersionId")
    fun updatePresentationUrl(lawVersionId: Long, presentationUrl: String?)
}
