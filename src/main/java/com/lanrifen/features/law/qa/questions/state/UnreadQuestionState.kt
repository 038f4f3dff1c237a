/*
 * Marks one question as unread. It clears isRead on the matching entry of the fragment's
 * allQuestions, writes a Question row with read false through the question DAO, then redraws that
 * question's row.
 */
package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.model.Question

class UnreadQuestionState(
    private val dto: MobileQuestionDTO
) : AbstractQuestionsFragmentState() {

  private val questionDao = IFABApp.daggerComponent.database.questionDao()

  override fun onAppliedState(stateContext: QuestionsFragment) {
    super.onAppliedState(stateContext)
    stateContext.allQuestions.firstOrNull { it.id == dto.id }?.apply {
      isRead = false
    }
    // The row takes the DTO's saved flag, so marking a question unread keeps its saved state.
    questionDao.forcePersist(Question(dto.id, dto.languageCode, false, dto.isSaved))
    stateContext.questionsAdapter.refreshItem(dto)
  }
}
