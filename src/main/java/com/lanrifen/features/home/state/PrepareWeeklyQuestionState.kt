/*
 * Drives the question card on the home screen. When the state is applied, it either requests a
 * question from the API or collapses the card, depending on the stored HawkManager.qaWeeklyVisible
 * flag. The request's OK handler fills the card. The state passes itself to the request as its
 * lockable, and its lock and unlock overrides switch the card between the progress wheel and its
 * content. Showing and collapsing the card both move homeImageGuideline and re-anchor
 * homeReadLawsBtn through a ConstraintSet, and every view lookup needs the fragment's view to
 * exist.
 */
package com.lanrifen.features.home.state

import android.transition.TransitionManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.qa.answer.AnswerFragment
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.infrastructure.network.IFabResultHandler
import com.lanrifen.ui.transition.IFabAutoTransition
import com.lanrifen.util.HawkManager
import com.pnikosis.materialishprogress.ProgressWheel
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class PrepareWeeklyQuestionState : AbstractHomeFragmentState() {

    override fun onAppliedState(stateContext: HomeFragment) {
        super.onAppliedState(stateContext)

        // When the flag is off, no request is made and the card goes straight to its collapsed
        // layout.
        if (HawkManager.qaWeeklyVisible) {
            fetchWeeklyQuestion()
        } else {
            hideQuestionContent()
        }
    }

    override fun lock() {
        stateContext.requireView().findViewById<ProgressWheel>(R.id.homeQuestionProgressView).show()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionHeaderTv).hide()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionContentTv).hide()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionTagsTv).hide()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionAnswerBtn).hide()
        // Clearing the listener stops a tap from opening an earlier question while a new one
        // loads.
        stateContext.requireView().findViewById<LinearLayout>(R.id.homeQuestionContainer).setOnClickListener(null)
    }

    override fun unlockOnSuccess() {
        stateContext.requireView().findViewById<ProgressWheel>(R.id.homeQuestionProgressView).hide()
    }

    override fun unlockOnFailure() {
        stateContext.requireView().findViewById<ProgressWheel>(R.id.homeQuestionProgressView).hide()
        // On failure the card collapses the same way as when the flag is off, so no empty header
        // or content is left showing.
        hideQuestionContent()
    }


    //LOCAL

    private fun openQuestionDetails(question: MobileQuestionDTO) {
        val args = AnswerFragment.arguments(question)
        // The question is packed into AnswerFragment's arguments, and the host activity adds that
        // fragment.
        stateContext.provideActivity().addFragment(AnswerFragment::class.java, args)
    }

    private fun fetchWeeklyQuestion() {
        IFABApp.daggerComponent.subscriberFactory
            .resultHandler<MobileQuestionDTO>()
            .onOK(object : IFabResultHandler.OKHandler<MobileQuestionDTO> {
                override fun handleOk(dto: MobileQuestionDTO) {
                    populateWeeklyQuestion(dto)
                }
            }).build()
            .let {
                // The subscription is bound to DESTROY_VIEW, so the OK handler, which calls
                // requireView(), is not delivered after the fragment's view is gone.
                ApiCaller.request { it.fetchDailyQuestion() }
                    .withLockable(this)
                    .toObservable()
                    .bindUntilEvent(stateContext, FragmentEvent.DESTROY_VIEW)
                    .subscribeWith(it)
            }
    }

    private fun populateWeeklyQuestion(question: MobileQuestionDTO) {
        stateContext.requireView().findViewById<ProgressWheel>(R.id.homeQuestionProgressView).hide()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionHeaderTv).show()

        // The tags are built as spannable text using the fragment's resources.
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionTagsTv).text =
            question.getTagsAsSpannable(stateContext.resources, true)
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionTagsTv).show()

        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionContentTv).text = question.question
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionContentTv).show()
        stateContext.requireView().findViewById<TextView>(R.id.homeQuestionAnswerBtn).show()

        // The listener captures this question, so a tap opens the details of the question
        // currently shown.
        stateContext.requireView().findViewById<LinearLayout>(R.id.homeQuestionContainer).setOnClickListener {
            openQuestionDetails(question)
        }

        showQuestionContent()
    }

    private fun showQuestionContent() {
        // The guideline is placed from the top by the image-top margin. Setting its end to -1
        // leaves the begin value as its only position.
        val marginPx = stateContext.resources.getDimensionPixelSize(R.dimen.ifab_guid_margin_home_image_top)
        stateContext.requireView().findViewById<Guideline>(R.id.homeImageGuideline).setGuidelineBegin(marginPx)
        stateContext.requireView().findViewById<Guideline>(R.id.homeImageGuideline).setGuidelineEnd(-1)

        val set = ConstraintSet()
        set.clone(stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout))
        // The button leaves its vertical chain so that only the new anchor places it. Here its
        // bottom sits on the guideline's top, which puts it above the guideline.
        set.removeFromVerticalChain(R.id.homeReadLawsBtn)
        set.connect(
            R.id.homeReadLawsBtn, ConstraintSet.BOTTOM,
            R.id.homeImageGuideline, ConstraintSet.TOP, 0
        )
        set.applyTo(stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout))

        // The constraint change on the same ConstraintLayout is animated with IFabAutoTransition.
        TransitionManager.beginDelayedTransition(
            stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout),
            IFabAutoTransition()
        )
    }

    private fun hideQuestionContent() {
        val marginPx = stateContext.resources.getDimensionPixelSize(R.dimen.ifab_guid_margin_home_image_bottom)
        // This mirrors showQuestionContent, but the guideline is measured from the bottom and its
        // begin is cleared with -1.
        stateContext.requireView().findViewById<Guideline>(R.id.homeImageGuideline).setGuidelineEnd(marginPx)
        stateContext.requireView().findViewById<Guideline>(R.id.homeImageGuideline).setGuidelineBegin(-1)

        val set = ConstraintSet()
        set.clone(stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout))
        set.removeFromVerticalChain(R.id.homeReadLawsBtn)
        // Here the button's top hangs from the guideline's bottom, so it sits below the guideline.
        set.connect(
            R.id.homeReadLawsBtn, ConstraintSet.TOP,
            R.id.homeImageGuideline, ConstraintSet.BOTTOM, 0
        )
        set.applyTo(stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout))

        TransitionManager.beginDelayedTransition(
            stateContext.requireView().findViewById<ConstraintLayout>(R.id.homeConstraintLayout),
            IFabAutoTransition()
        )
    }

}
