/*
 * Gson maps JSON fields onto a serializable list item that represents a question tag, and the item
 * builds display labels from its chapter and section-category names.
 */
package com.lanrifen.features.law.qa.domain

import com.google.gson.annotations.SerializedName
import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class MobileQuestionTagDTO(
  @SerializedName("id")
  val id: Long,
  @SerializedName("lawChapterHeader")
  val lawChapterHeader: String?,
  @SerializedName("lawChapterId")
  val lawChapterId: Long?,
  @SerializedName("lawChapterSortOrder")
  val lawChapterSortOrder: Int?,
  @SerializedName("lawChapterTitle")
  val lawChapterTitle: String?,
  @SerializedName("lawSectionCategoryId")
  val lawSectionCategoryId: Long,
  @SerializedName("lawSectionCategoryName")
  val lawSectionCategoryName: String,
  @SerializedName("lawSectionCategorySortOrder")
  val lawSectionCategorySortOrder: Int
) : Serializable, ListItem {

  /**
   * Uses the header when it is non-empty, otherwise the title; if both are null the result is
   * empty. For example, a header of "" with a title of "T" gives "T".
   */
  private val lawChapterName: String get() = if (!lawChapterHeader.isNullOrEmpty()) lawChapterHeader else lawChapterTitle ?: ""

  fun displayName(): String {
    // The slash appears only when both parts are non-empty. Otherwise the parts are joined
    // untrimmed, so chapter "" and category "Rent" give "Rent".
    return if (lawChapterName.isNotEmpty() && lawSectionCategoryName.isNotEmpty()) "${lawChapterName.trim()}/${lawSectionCategoryName.trim()}"
    else "$lawChapterName$lawSectionCategoryName"
  }

  /**
   * Reads the header and title directly, so a header of " A " with a title of "B" gives "A - B".
   */
  fun displayNameWithChapter(): String =
    if (!lawChapterHeader.isNullOrEmpty() && !lawChapterTitle.isNullOrEmpty()) "${lawChapterHeader.trim()} - ${lawChapterTitle.trim()}"
    else "${lawChapterHeader ?: ""}${lawChapterTitle ?: ""}"
}
