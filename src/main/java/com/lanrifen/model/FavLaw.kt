/*
 * Links a law chapter and category to a favorite folder by ids.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class FavLaw(
    val id: Long = 0L,

    var lawChapterId: Long,
    var lawCategoryId: Long,

    var favFolderId: Long
) : Serializable, ListItem
