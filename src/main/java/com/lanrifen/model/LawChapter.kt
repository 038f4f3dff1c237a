/*
 * Describes a law chapter as a serializable list entry linked to its version and volume ids; the
 * display title is built from header and title, and equality uses id only.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import com.lanrifen.util.ScreenTitleFactory
import java.io.Serializable

class LawChapter(val id: Long,
                 val languageCode: String,
                 val sortOrder: Int,
                 val singleElement: Boolean,//only 1 element inside
                 val title: String?,
                 val header: String?,
                 val sidebarText: String,
                 val lawVersionId: Long,
                 val lawVolumeId: Long) : Serializable, ListItem {

    fun provideDisplayTitle(): String {
        return ScreenTitleFactory.create(" - ", header, title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawChapter

        // Language code is not compared, so the same id in two languages counts as equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
