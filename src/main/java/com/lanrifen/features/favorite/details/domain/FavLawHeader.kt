/*
 * A sticky list header that carries a chapter's law version id and display title.
 */
package com.lanrifen.features.favorite.details.domain

import com.lanrifen.ui.list.StickyHeaderListItem

data class FavLawHeader(
    var lawVersionId: Long,
    var title: String?
) : StickyHeaderListItem
