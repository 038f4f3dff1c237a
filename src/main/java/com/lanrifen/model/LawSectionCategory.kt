/*
 * Serializable list-item record for a named category within a law chapter, carrying a sort
 * position and a whitespace-trimmed display title.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class LawSectionCategory(
        val id: Long,
        val lawVersionId: Long,
        val languageCode: String,
        val name: String,
        val sortOrder: Int,
        val lawChapterId: Long
) : Serializable, ListItem {

    fun provideDisplayTitle(): String = name.trim()
}
