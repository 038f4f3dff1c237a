/*
 * Marks the question on the selected page as read, both on the shared DTO and through forcePersist
 * with its saved flag kept, then refreshes its row in the questions list and the options menu.
 */
package com.lanrifen.features.law.qa.paginganswer.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.model.Question

/**
 * [AbstractPagingAnswerFragmentState] used when displaying answers under [PagingAnswerFragment].
 *
 * @property dto question associated with current displayed answer.
 */
class ReadQuestionState(private val dto: MobileQuestionDTO): AbstractPagingAnswerFragmentState() {
    override fun onAppliedState(stateContext: PagingAnswerFragment) {
        super.onAppliedState(stateContext)
        dto.isRead = true

        IFABApp.daggerComponent.database.questionDao().forcePersist(Question(
            id = dto.id,
            languageCode = dto.languageCode,
            read = true,
            saved = dto.isSaved
        ))

        // Requires the target fragment to be a QuestionsFragment; a missing or different target
        // throws here.
        val fragment = stateContext.targetFragment!! as QuestionsFragment
        fragment.questionsAdapter?.refreshItem(dto)
        // Rebuilds the menu so that onPrepareOptionsMenu shows save or unsave to match
        // dto.isSaved.
        stateContext.provideActivity().invalidateOptionsMenu()
    }
}
