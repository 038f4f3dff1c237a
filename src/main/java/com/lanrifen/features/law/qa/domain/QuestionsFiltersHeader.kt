/*
 * Serializable list item that carries a single mutable integer name.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem

import java.io.Serializable

data class QuestionsFiltersHeader(
    var name: Int
) : Serializable, ListItem
