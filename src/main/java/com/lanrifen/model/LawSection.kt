/*
 * Holds one section of law content in a given language, with ids placing it in its volume,
 * chapter, category and version. It also carries images and a changelog display mode that
 * toggleDisplayChangeLogMode flips. Equality and hashing use id and language code only.
 */
package com.lanrifen.model

import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class LawSection(val id: Long,
                      val languageCode: String,
                      var refId: String,
                      var content: String,
                      val lawVolumeId: Long,
                      val lawChapterId: Long,
                      val lawCategoryId: Long,
                      val lawVersionId: Long): Serializable, ListItem {

    var images = listOf<LawSectionImage>()
    var displayMode = ChangelogDisplayMode.NORMAL_MODE

    fun hasExplanation(): Boolean {
        // Matches an opening tag with one of these names and any attributes, such as <deleted
        // class="x">; closing tags like </deleted> do not match.
        return "<(explenation|addedexplenation|deleted)[^>]*>".toRegex().containsMatchIn(content)
    }

    fun toggleDisplayChangeLogMode(): ChangelogDisplayMode {
        // Any mode other than DIFF_MODE switches to DIFF_MODE.
        displayMode = if (displayMode == ChangelogDisplayMode.DIFF_MODE) ChangelogDisplayMode.NORMAL_MODE else ChangelogDisplayMode.DIFF_MODE
        return displayMode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawSection

        if (id != other.id) return false
        if (languageCode != other.languageCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + languageCode.hashCode()
        return result
    }
}
