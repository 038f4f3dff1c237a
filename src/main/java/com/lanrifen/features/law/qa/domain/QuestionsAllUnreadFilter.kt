/*
 * A serializable list row holding one mutable on/off flag, equal when the flags match.
 */
package com.lanrifen.features.law.qa.domain

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class QuestionsAllUnreadFilter(
    var value: Boolean
) : Serializable, ListItem
