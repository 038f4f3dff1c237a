/*
 * One change summary in a law changelog, tied by ids to its version, volume, chapter and category,
 * and shown as a list item.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.ListItem

data class LawChangelogSummary(
    var languageCode: String,
    var lawVersionId: Long,
    var lawVolumeId: Long,
    var lawChapterId: Long,
    var lawCategoryId: Long,

    var chapterName: String,
    var categoryName: String,
    var changeSummary: String,
    var changelogRef: String,
    var sortOrder: Int

) : ListItem
