/*
 * Marks one question as saved, or as not saved when shouldSave is false. It sets the flag on the
 * matching entry of the fragment's allQuestions, writes a Question row through the question DAO,
 * then redraws that question's row.
 */
package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.model.Question

class SaveQuestionState(
    private val dto: MobileQuestionDTO,
    private val shouldSave: Boolean = true
) : AbstractQuestionsFragmentState() {

  private val questionDao = IFABApp.daggerComponent.database.questionDao()

  override fun onAppliedState(stateContext: QuestionsFragment) {
    super.onAppliedState(stateContext)
    stateContext.allQuestions.firstOrNull { it.id == dto.id }?.apply {
      isSaved = shouldSave
    }
    // The row takes the DTO's read flag, so saving leaves the stored read state as the DTO has it.
    questionDao.forcePersist(Question(dto.id, dto.languageCode, dto.isRead, shouldSave))
    stateContext.questionsAdapter.refreshItem(dto)
  }
}
