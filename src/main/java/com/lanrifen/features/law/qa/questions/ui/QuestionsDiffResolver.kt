/*
 * Tells a list diff which question items match by id and whether their shown fields changed; any
 * other pair of items counts as identical.
 */
package com.lanrifen.features.law.qa.questions.ui

import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.diff.DiffResolver

class QuestionsDiffResolver : DiffResolver<ListItem> {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Mixed or non-question pairs return true, so they are treated as the same item.
        return when {
            (oldItem is MobileQuestionDTO && newItem is MobileQuestionDTO) -> oldItem.id == newItem.id
            else -> true
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            (oldItem is MobileQuestionDTO && newItem is MobileQuestionDTO) -> {
                // Only these five fields decide equal contents; id was already matched by
                // areItemsTheSame.
                oldItem.aboutLawChanges == newItem.aboutLawChanges &&
                        oldItem.question == newItem.question &&
                        oldItem.getChaptersIds() == newItem.getChaptersIds() &&
                        oldItem.isRead == newItem.isRead &&
                        oldItem.isSaved == newItem.isSaved
            }
            else -> true
        }
    }
}
