/*
 * Room access to favourite folders: listing, inserting and deleting them, and looking up ids by
 * name.
 */
package com.lanrifen.model.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.lanrifen.model.FavFolder

@Dao
interface FavFolderDao {
    @Query("SELECT * FROM fav_folder")
    fun findAllFolders(): List<FavFolder>

    @Insert
    fun persistFolder(favFolder: FavFolder): Long

    /**
     * Returns a list because folder_name is not limited to one row here; the list is empty when no
     * folder has that name.
     */
    @Query("SELECT id FROM fav_folder WHERE folder_name = :folderName")
    fun findAllIdsByFolderName(folderName: String): List<Long>

    @Delete
    fun deleteFolder(favFolder: FavFolder)
}
