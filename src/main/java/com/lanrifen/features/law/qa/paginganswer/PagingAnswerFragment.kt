package com.lanrifen.features.law.qa.paginganswer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanrifen.R
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.databinding.FragmentPagingAnswerBinding
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.paginganswer.state.AbstractPagingAnswerFragmentState
import com.lanrifen.features.law.qa.paginganswer.state.ReadQuestionState
import com.lanrifen.features.law.qa.paginganswer.state.SaveQuestionState
import com.lanrifen.features.law.qa.paginganswer.state.SetupViewState
import com.lanrifen.features.law.qa.paginganswer.ui.PagingAnswerAdapter
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.ui.layout.toolbar.IFabToolbar

/**
 * Screen that display paging answers.
 *
 * @see PagingAnswerAdapter
 */
class PagingAnswerFragment :
    IFabStateableFragment<AbstractPagingAnswerFragmentState, PagingAnswerFragment, FragmentPagingAnswerBinding, FragmentNoTemplateBinding>() {

    /**
     * Adapter for paging answer display.
     */
    lateinit var adapter: PagingAnswerAdapter

    /**
     * [PagingAnswerArgs] data contained as arguments.
     */
    val args by lazy { arguments!!.getSerializable(EXTRA_ARGS) as PagingAnswerArgs }

    /**
     * All questions contained in paging list.
     */
    var allQuestions: List<MobileQuestionDTO> = emptyList()

    /** @suppress */
    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_questions_and_answers)
        toolbar.optionsMenu = R.menu.menu_save_questions
    }

    /** @suppress */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // Must be set before the page callback and the menu handlers index into it. Pages follow
        // the order of args.questionList.
        allQuestions = args.questionList

        contentBinding.answerViewPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Save and unsave visibility depends on the shown question's isSaved, so the
                    // menu is rebuilt on every page change.
                    requireActivity().invalidateOptionsMenu()
                    // Opening a page marks its question as read.
                    setState(ReadQuestionState(allQuestions[position]))
                }
            })

        // Attaches the adapter and jumps to the initial question after the page callback is
        // registered, so the question opened first is marked as read too.
        setState(SetupViewState(args))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // currentItem doubles as an index into allQuestions, since the pager pages follow the same
        // order.
        val question = allQuestions[contentBinding.answerViewPager.currentItem]
        when(item.itemId) {
            // Both actions act on the question shown at the moment of the click.
            R.id.action_save -> { setState(SaveQuestionState(question, shouldSave = true)) }
            R.id.action_unsave -> { setState(SaveQuestionState(question, shouldSave = false)) }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val question = allQuestions[contentBinding.answerViewPager.currentItem]
        // Exactly one of save and unsave is visible at any time.
        menu.findItem(R.id.action_save).isVisible = !question.isSaved
        menu.findItem(R.id.action_unsave).isVisible = question.isSaved
    }

    override fun onDestroyView() {
        // Rebuilds the activity menu so this fragment's save items no longer apply once its view
        // is gone.
        requireActivity().invalidateOptionsMenu()
        super.onDestroyView()
    }

    companion object {
        /**
         * Extra key for arguments.
         * @see getArguments
         * @see PagingAnswerArgs
         */
        const val EXTRA_ARGS = "PagingAnswerFragment:EXTRA_ARGS"

        /**
         * Obtains the [Bundle] for arguments.
         *
         * @param questionList the list of all questions.
         * @param question the initial question to display.
         * @return bundle containing required data for display.
         */
        fun arguments(
            questionList: List<MobileQuestionDTO>,
            question: MobileQuestionDTO
        ): Bundle {
            return Bundle().apply {
                putSerializable(EXTRA_ARGS, PagingAnswerArgs(questionList, question))
            }
        }
    }
}
