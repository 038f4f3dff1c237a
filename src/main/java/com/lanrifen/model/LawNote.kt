/*
 * Stores a user's note on a law text, keeping the selected passage with the text before and after
 * it and the version, category and chapter it belongs to. Index helpers place the selection from a
 * caller-supplied offset, and cloneForNewLawVersion moves a note to another version. Equality uses
 * id and language code only.
 */
package com.lanrifen.model

import com.lanrifen.domain.LawVersion
import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class LawNote(val id: Long,
                   val languageCode: String,
                   var type: NoteType,
                   var comment: String,
                   var startPos: Int,
                   var endPos: Int,
                   var selectedText: String,
                   var beforeSelectedText: String,
                   var afterSelectedText: String,
                   var lawVersionId: Long = 0L,
                   var lawCategoryId: Long = 0L,
                   var lawChapterId: Long = 0L) : Serializable, ListItem {

    /**
     * Declared outside the constructor, so the data class copy, toString and componentN methods
     * leave it out, and cloneForNewLawVersion does not carry it, leaving the clone at 0.
     */
    var sortOrder = 0

    fun calculateStartIndex(offset: Int): Int {
        // Skips the leading context: offset 10 with beforeSelectedText "abc" gives 13.
        return offset + beforeSelectedText.length
    }

    fun calculateEndIndex(offset: Int): Int {
        return offset + beforeSelectedText.length + selectedText.length + afterSelectedText.length - afterSelectedText.length
    }

    /**
     * Provides the selected text with its surrounding context
     * @return text with context
     */
    fun getNoteWithContext() = beforeSelectedText + selectedText + afterSelectedText

    fun cloneForNewLawVersion(lawVersion: LawVersion): LawNote {
        return LawNote(
                id,
                languageCode,
                type,
                comment,
                startPos,
                endPos,
                selectedText,
                beforeSelectedText,
                afterSelectedText,
                lawVersionId = lawVersion.id,
                lawCategoryId = lawCategoryId,
                lawChapterId = lawChapterId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawNote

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
