/*
 * Question sort orders, each holding a string resource id for its label.
 */
package com.lanrifen.features.law.qa.domain

import androidx.annotation.StringRes
import com.lanrifen.R

enum class QuestionSortDirection(@StringRes val label: Int) {
  DESC(R.string.label_newest),
  BY_LAWS(R.string.label_sorting_by_laws)
}
