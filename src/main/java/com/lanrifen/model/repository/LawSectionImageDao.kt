/*
 * Room access to section images: bulk insert and lookup by URL.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.LawSectionImage

@Dao
interface LawSectionImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistLawSectionImages(sectionImages: List<LawSectionImage>)

    /**
     * Returns null when no image has this URL; LIMIT 1 returns at most one row.
     */
    @Query("SELECT * FROM law_section_image WHERE url = :url LIMIT 1")
    fun findOneByUrl(url: String): LawSectionImage?
}
