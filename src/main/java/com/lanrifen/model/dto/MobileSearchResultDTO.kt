/*
 * Holds one search hit parsed from the server's JSON.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.ui.list.ListItem
import java.io.Serializable

/**
 * As a ListItem, a hit can go into lists built on that type. Being Serializable, it can be stored
 * or passed as it is. The title may be null.
 */
data class MobileSearchResultDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("categoryId")
    val categoryId: Long,

    @SerializedName("lawVersionId")
    val lawVersionId: Long,

    @SerializedName("lawChapterId")
    val lawChapterId: Long,

    @SerializedName("title")
    val title: String?
) : Serializable, ListItem
