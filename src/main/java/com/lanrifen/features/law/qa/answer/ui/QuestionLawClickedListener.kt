/*
 * Callback contract for reacting when a user taps a question tag.
 */
package com.lanrifen.features.law.qa.answer.ui

import com.lanrifen.features.law.qa.domain.MobileQuestionTagDTO

interface QuestionLawClickedListener{
    fun onTagClicked(tag: MobileQuestionTagDTO)
}
