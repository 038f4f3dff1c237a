package com.lanrifen.model

/**
 * Changelog chapter together with its change summaries.
 */
class LawChangelogWithSummaries(
    val lawChapter: LawChangelogChapter,
    val summaries: List<LawChangelogSummary>
)
