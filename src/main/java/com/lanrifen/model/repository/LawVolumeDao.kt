/*
 * Room access to law volumes, per version and language.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawVolume

@Dao
interface LawVolumeDao {
    /**
     * ABORT throws on an existing key and rolls back the list, so deleteLawVolumeByLanguage must
     * run first when the same pair is reloaded.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistAll(lawVolumes: List<LawVolume>)

    @Query("SELECT * FROM law_volume WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllLawVolumes(lawVersionId: Long, languageCode: String): List<LawVolume>

    @Query("DELETE FROM law_volume WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteLawVolumeByLanguage(lawVersionId: Long, languageCode: String)
}
