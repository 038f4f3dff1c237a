package com.lanrifen.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

/**
 * A law version (season), stored in table LawVersion.
 */
data class LawVersion(
        val id: Long,
        val version: Int,
        val name: String,
        val year: String,
        val selected: Boolean,
        val synchronizedNotes: Boolean,
        val presentationUrl: String?
) : Serializable, ListItem {

    companion object {
        /**
         * Stands in when no version is known, with the same -1 and empty defaults as the old
         * model.LawVersion.
         */
        fun nullObject() = LawVersion(-1, -1, "", "", false, false, null)
    }
}
