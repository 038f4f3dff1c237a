/*
 * Room access to favourited law entries, each tied to a folder through fk_folder and identified by
 * a chapter and category id pair.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrifen.model.FavLaw

@Dao
interface FavLawDao {
    @Query("SELECT * FROM fav_law")
    fun findAllFavLaws(): List<FavLaw>

    @Query("SELECT * FROM fav_law WHERE fk_folder = :folderId")
    fun findAllFavLawsFromFolder(folderId: Long): List<FavLaw>

    /**
     * Lists every folder holding the given chapter and category pair; an empty list means no
     * folder holds it.
     */
    @Query("SELECT fk_folder FROM fav_law WHERE id_law_chapter = :lawChapterId AND id_law_category = :lawCategoryId")
    fun findAllFolderIdsBy(lawChapterId: Long, lawCategoryId: Long): List<Long>

    /**
     * REPLACE overwrites a row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistFavLaw(favLaws: List<FavLaw>)

    @Query("DELETE FROM fav_law WHERE id_law_chapter = :lawChapterId AND id_law_category = :lawCategoryId")
    fun deleteAllByChapterAndCategory(lawChapterId: Long, lawCategoryId: Long)

    /**
     * Clears a folder's entries by id only; the fav_folder row itself is untouched.
     */
    @Query("DELETE FROM fav_law WHERE fk_folder = :folderId")
    fun deleteAllByFolderId(folderId: Long)
}
