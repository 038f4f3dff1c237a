/*
 * A list row that pairs a favourited law chapter with its section category.
 */
package com.lanrifen.features.favorite.details.domain

import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawSectionCategory
import com.lanrifen.ui.list.ListItem

data class FavLawChapter(
    var chapter: LawChapter,
    var category: LawSectionCategory
) : ListItem
