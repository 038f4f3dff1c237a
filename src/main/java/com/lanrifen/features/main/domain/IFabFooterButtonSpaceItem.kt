/*
 * List item holding a string resource for a footer button, defaulting to the OK text.
 */
package com.lanrifen.features.main.domain

import com.lanrifen.R
import com.lanrifen.ui.list.ListItem

class IFabFooterButtonSpaceItem(
    val textRes: Int = R.string.btn_ok,
) : ListItem
