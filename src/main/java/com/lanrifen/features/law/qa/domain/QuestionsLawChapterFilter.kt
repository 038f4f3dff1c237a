/*
 * Serializable list item pairing a mutable boolean flag and a name with a law chapter id.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem

import java.io.Serializable

data class QuestionsLawChapterFilter(
    var value: Boolean,
    var name: String,
    var lawChapterId: Long
) : Serializable, ListItem
