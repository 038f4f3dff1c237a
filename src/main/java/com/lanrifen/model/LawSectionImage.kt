/*
 * Serializable image record tied to one law section, exposing id, languageCode and url through
 * DownloadableImage; languageCode, url and sectionRef stay mutable.
 */
package com.lanrifen.model

import java.io.Serializable

data class LawSectionImage(
        override val id: Long,
        override var languageCode: String,
        override var url: String,
        val caption: String?,
        val width: Int?,
        val height: Int?,
        val size: Long?,
        val displayedInGallery: Boolean,
        val lawSectionId: Long,
        var sectionRef: String
) : DownloadableImage, Serializable {
}
