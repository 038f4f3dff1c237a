/*
 * List item carrying the count of selected chapter filters against the total.
 */
package com.lanrifen.features.notes.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class NotesAllFilter(
    var amountOfSelectedFilters: Int,
    var totalFilters: Int
) : Serializable, ListItem
