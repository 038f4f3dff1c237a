package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.ui.list.ListItem

/**
 * The conversion to LawChangelogSummary ignores lawChapterId and takes the chapter id from the
 * parent chapter instead.
 */
data class MobileLawChangelogSummaryDTO(
    @SerializedName("changeSummary")
    val changeSummary: String,

    @SerializedName("categoryName")
    val categoryName: String,

    @SerializedName("categoryId")
    val categoryId: Long,

    @SerializedName("order")
    val order: Int
) : ListItem {

    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, copy or toString.
     */
    var lawChapterId: Long? = null
}
