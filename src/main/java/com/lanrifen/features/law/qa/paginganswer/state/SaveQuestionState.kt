package com.lanrifen.features.law.qa.paginganswer.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.model.Question

/**
 * [AbstractPagingAnswerFragmentState] used when Saving or un-saving question for Later.
 *
 * @property dto question associated with current question.
 * @property shouldSave indicates whether active question should be saved or un-saved.
 */
class SaveQuestionState(
    private val dto: MobileQuestionDTO,
    private val shouldSave: Boolean
): AbstractPagingAnswerFragmentState() {
    override fun onAppliedState(stateContext: PagingAnswerFragment) {
        super.onAppliedState(stateContext)

        // The DTO is updated first, so onPrepareOptionsMenu reads the new isSaved after
        // invalidation and shows the opposite action.
        dto.isSaved = shouldSave
        // Saving or unsaving also counts as reading: isRead is always written as true.
        IFABApp.daggerComponent.database.questionDao().forcePersist(Question(
            id = dto.id,
            languageCode = dto.languageCode,
            read = true,
            saved = shouldSave
        ))

        // As with reading, the target must be a QuestionsFragment or this throws.
        val fragment = stateContext.targetFragment!! as QuestionsFragment
        fragment.questionsAdapter?.refreshItem(dto)
        stateContext.provideActivity().invalidateOptionsMenu()
    }
}
