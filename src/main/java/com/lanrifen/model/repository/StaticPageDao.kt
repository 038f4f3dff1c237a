/*
 * Room access to static pages, such as those built by MobileStaticPageDTO.toEntity, per law
 * version and language.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.StaticPage

@Dao
interface StaticPageDao {
    /**
     * ABORT throws on a duplicate key and rolls back the list; deleteAllStaticPagesByLanguage
     * should clear the pair first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun persistStaticPages(staticPages: List<StaticPage>)

    /**
     * Filters by version and language only.
     */
    @Query("SELECT * FROM static_page WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun findAllStaticPagesByLawVolume(lawVersionId: Long, languageCode: String): List<StaticPage>

    @Query("DELETE FROM static_page WHERE fk_law_version_id = :lawVersionId AND language_code = :languageCode")
    fun deleteAllStaticPagesByLanguage(lawVersionId: Long, languageCode: String)
}
