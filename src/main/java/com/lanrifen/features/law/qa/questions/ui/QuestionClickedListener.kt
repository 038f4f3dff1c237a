/*
 * Declares one callback that receives the MobileQuestionDTO whose answer was clicked.
 */
package com.lanrifen.features.law.qa.questions.ui

import com.lanrifen.features.law.qa.domain.MobileQuestionDTO

interface QuestionClickedListener {
    fun onAnswerClicked(question: MobileQuestionDTO)
}
