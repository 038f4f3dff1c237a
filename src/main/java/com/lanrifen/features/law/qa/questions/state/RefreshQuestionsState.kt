package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.QuestionSortDirection
import com.lanrifen.features.law.qa.questions.QuestionsFragment

/**
 * Shows the given questions that pass the fragment's filter, ordered by its sorter: newest first,
 * or by the chapter and section order of each question's first law tag.
 */
class RefreshQuestionsState(
    private val questions: List<MobileQuestionDTO>
) : AbstractQuestionsFragmentState() {

  override fun onAppliedState(stateContext: QuestionsFragment) {
    super.onAppliedState(stateContext)
    val filtered = questions.filter { stateContext.questionsFilter.shouldFiltered(it) }
    val sorted = when (stateContext.questionsSorter.direction) {
      QuestionSortDirection.DESC -> filtered.sortedByDescending { it.publishDate?.millis }
      QuestionSortDirection.BY_LAWS -> filtered.sortedWith(
          compareBy({ it.firstLawTag()?.lawChapterSortOrder }, { it.firstLawTag()?.lawSectionCategorySortOrder }))
    }
    stateContext.questionsAdapter.refresh(sorted)
    stateContext.contentBinding.questionsInfoView.showEmptyMsg(sorted.isEmpty())
  }

  private fun MobileQuestionDTO.firstLawTag() =
      tags.sortedBy { it.lawSectionCategorySortOrder }.sortedBy { it.lawChapterSortOrder }.firstOrNull()
}
