/*
 * Holds one question with its answer, publish date, tags and images, and serves as a list item.
 * getQuestionsTags turns the tags into labels, with an optional law-change label first.
 * getTagsAsSpannable joins those labels after a bookmark icon span. Equality depends on id alone.
 */
package com.lanrifen.features.law.qa.domain

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder

import com.google.gson.annotations.SerializedName
import com.lanrifen.R
import com.lanrifen.model.dto.MobileLawSectionImageDTO
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.webview.BookmarkDrawableSpan

import java.io.Serializable

import org.joda.time.DateTime

data class MobileQuestionDTO(
        @SerializedName("id") val id: Long,
        @SerializedName("languageCode") var languageCode: String,
        @SerializedName("question") var question: String,
        @SerializedName("answer") var answer: String?,
        @SerializedName("publishDate") var publishDate: DateTime?,
        @SerializedName("aboutLawChanges") var aboutLawChanges: Boolean?,
        @SerializedName("tags") var tags: List<MobileQuestionTagDTO>,
        @SerializedName("images") var images: List<MobileLawSectionImageDTO>
) : Serializable, ListItem {

    /**
     * These flags sit outside the constructor, so equality ignores them, and isRead starts true.
     */
    var isSaved = false
    var isRead = true

    /**
     * There is one entry per tag in tag order, a null chapter id becomes 0, and duplicates are
     * kept.
     */
    fun getChaptersIds() = tags.map { it.lawChapterId ?: 0L }
    fun getSectionsIds() = tags.map { it.lawSectionCategoryId }
    fun isAboutLawChanges() = aboutLawChanges ?: false

    fun getQuestionsTags(resources: Resources, shortMode: Boolean): List<QuestionTag> {
        fun getLawTags(): List<QuestionTag> =
            if (tags.size == 1) {
                val tag = tags.firstOrNull()
                val tagName = tag?.displayName() ?: ""
                listOf(QuestionTag(tagName))
            } else if (tags.size > 1 && shortMode) {
                var amountLawsLabel = resources.getString(R.string.label_question_amount_laws)
                amountLawsLabel = amountLawsLabel.replace("{AMOUNT_LAWS}", (tags.size - 1).toString())
                // sortedBy is stable, so the second sort orders by chapter and keeps section order
                // within each chapter.
                val tag = tags.sortedBy { it.lawSectionCategorySortOrder }.sortedBy { it.lawChapterSortOrder }.firstOrNull()
                val tagName = tag?.displayName() ?: ""
                listOf(QuestionTag(tagName), QuestionTag(amountLawsLabel))
            } else {
                tags.sortedBy { it.lawSectionCategorySortOrder }
                        .sortedBy { it.lawChapterSortOrder }.map { QuestionTag(it.displayName()) }
            }

        val questionTags =
            if (aboutLawChanges == true) {
                val lawChangeTag = resources.getString(R.string.label_law_change)
                listOf(QuestionTag(lawChangeTag))
            } else {
                emptyList()
            }

        // The law-change label, when present, always comes first.
        return questionTags + getLawTags()
    }

    fun getTagsAsSpannable(resources: Resources, shortMode: Boolean): CharSequence {
        // leading blanks leave room for the bookmark icon span
        val builder = SpannableStringBuilder("   ")

        val questionsTags = getQuestionsTags(resources, shortMode)
        val drawableSpan = BookmarkDrawableSpan(resources)
        builder.setSpan(drawableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        questionsTags.forEach {
            // Non-breaking spaces keep each tag on one line when the text wraps.
            builder.append("${it.name.replace(" ", "\u00A0")}, ")
        }
        // This removes the trailing ", ". With no labels, the text stays as the three blanks only.
        if (questionsTags.isNotEmpty()) {
            builder.delete(builder.length - 2, builder.length)
        }
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MobileQuestionDTO

        if (id != other.id) return false

        return true
    }

    /**
     * The hash matches equals, which compares only id.
     */
    override fun hashCode() = id.hashCode()
}
