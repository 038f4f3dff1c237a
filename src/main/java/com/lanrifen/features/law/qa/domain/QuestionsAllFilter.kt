/*
 * Mutable, serializable list item counting selected filters against the total.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class QuestionsAllFilter(
  var amountOfSelectedFilters: Int,
  var totalFilters: Int
) : Serializable, ListItem
