/*
 * A serializable list item holding one mutable flag, true by default.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class QuestionsClarificationFilter(
    var value: Boolean = true
) : Serializable, ListItem
