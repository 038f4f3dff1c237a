/*
 * Serializable list item for sort settings; with no arguments it sorts on "publishDate" in DESC
 * direction.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem

import java.io.Serializable

data class QuestionsSorter(
    var direction: QuestionSortDirection = QuestionSortDirection.DESC,
    var field: String = "publishDate"
) : Serializable, ListItem
