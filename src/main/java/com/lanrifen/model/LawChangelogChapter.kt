/*
 * A law changelog chapter shown as a sticky list header; changeSummaries starts empty and can be
 * assigned after construction.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.StickyHeaderListItem

data class LawChangelogChapter(

    var refId: String,
    var languageCode: String,

    var lawVersionId: Long,
    var lawChapterId: Long,
    var lawVolumeId: Long,

    var chapterName: String,

    var sidebarText: String,
    var sortOrder: Int

) : StickyHeaderListItem {

    var changeSummaries: List<LawChangelogSummary> = emptyList()
}
