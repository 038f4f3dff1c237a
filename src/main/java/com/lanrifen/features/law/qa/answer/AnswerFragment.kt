/*
 * Shows one question and its answer. onViewCreated reads the serialized question from the fragment
 * arguments, hands it to a PopulateDetailsViews state that fills the views, and then logs an
 * analytics event for the opened answer. Callers should build the arguments with arguments(), so
 * that the key matches the one onViewCreated reads.
 */
package com.lanrifen.features.law.qa.answer

import android.os.Bundle
import android.view.View

import com.lanrifen.R
import com.lanrifen.databinding.FragmentAnswerBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.features.law.qa.answer.state.AbstractAnswerFragmentState
import com.lanrifen.features.law.qa.answer.state.PopulateDetailsViews
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.infrastructure.fragment.IFabStateableFragment

class AnswerFragment: IFabStateableFragment<AbstractAnswerFragmentState, AnswerFragment, FragmentAnswerBinding, FragmentNoTemplateBinding>() {

    companion object {
        const val EXTRA_QUESTION =
            "AnswerFragment:EXTRA_QUESTION"

        /**
         * Stores the question under EXTRA_QUESTION. onViewCreated reads it back from that key and
         * casts it, so both sides must use the same key.
         */
        fun arguments(question: MobileQuestionDTO): Bundle {
            return Bundle().apply {
                putSerializable(EXTRA_QUESTION, question)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments or if nothing under EXTRA_QUESTION casts to
        // MobileQuestionDTO.
        val question = arguments!!.getSerializable(EXTRA_QUESTION) as MobileQuestionDTO
        setState(
            PopulateDetailsViews(
                question
            )
        )
        // The event runs after setState, so the views are already populated when it is logged.
        sendShowAnswerEvent(question)
    }

    private fun sendShowAnswerEvent(question: MobileQuestionDTO) {
        Bundle().apply {
            putString("question_id", question.id.toString())
            putString("question_lang", question.languageCode)
        }.also { sendAnalyticsEvent(R.string.event_event_open_qa_answer, it) }
    }

    override fun provideScreenNameForAnalytics(): Int {
        return R.string.analytics_screen_qa_details
    }
}
