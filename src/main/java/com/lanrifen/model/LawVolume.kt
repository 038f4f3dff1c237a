package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

/**
 * Represents a specific part of the IFAB laws.
 *
 * @property title the volume title.
 */

data class LawVolume(
        val id: Long,
        val lawVersionId: Long,
        val languageCode: String,
        val type: VolumeType,
        val singleElement: Boolean,
        val sortOrder: Int,
        val title: String
) : Serializable, ListItem
