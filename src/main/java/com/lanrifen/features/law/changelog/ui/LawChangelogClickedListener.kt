/*
 * Callback that receives the context and the summary item when a changelog row is tapped.
 */
package com.lanrifen.features.law.changelog.ui

import android.content.Context
import com.lanrifen.model.LawChangelogSummary

interface LawChangelogClickedListener {

    fun onChangelogClicked(context: Context, lawChangelogChapter: LawChangelogSummary)
}
