package com.lanrifen.features.law.qa.paginganswer

import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import java.io.Serializable

/**
 * Arguments for [PagingAnswerFragment].
 *
 * @property questionList list of all questions.
 * @property initQuestion initial question.
 */
data class PagingAnswerArgs(
    val questionList: List<MobileQuestionDTO>,
    val initQuestion: MobileQuestionDTO
) : Serializable {
    /**
     * Gets the index of initial the question.
     * @return index of the question or -1 if not found.
     */
    val index: Int
        get() {
            // Matching is by id, so a copy of the initial question with different read or saved
            // flags is still found. If ids repeat, the first match wins.
            questionList.forEachIndexed { index, question ->
                if (question.id == initQuestion.id) {
                    return index
                }
            }
            // Means initQuestion is absent from questionList.
            return -1
        }
}
