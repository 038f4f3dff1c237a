/*
 * List item holding the string resource id of a header's text.
 */
package com.lanrifen.features.main.domain

import com.lanrifen.ui.list.ListItem

class IFabHeaderItem(val textRes: Int) : ListItem
