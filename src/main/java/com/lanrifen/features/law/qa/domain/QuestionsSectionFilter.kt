/*
 * Serializable list item holding a flag and a name, keyed by both a law chapter id and a section
 * id.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem

import java.io.Serializable

data class QuestionsSectionFilter(
    var value: Boolean,
    var name: String,
    var lawChapterId: Long,
    var lawSectionId: Long
) : Serializable, ListItem
