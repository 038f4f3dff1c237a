package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

/**
 * A page of static content belonging to a law volume.
 */
data class StaticPage(
    val id: Long,
    val lawVersionId: Long,
    val lawVolumeId: Long,
    val languageCode: String,
    val content: String,
    val title: String?
) : Serializable, ListItem
