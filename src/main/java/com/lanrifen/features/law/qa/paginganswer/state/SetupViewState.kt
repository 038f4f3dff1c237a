package com.lanrifen.features.law.qa.paginganswer.state

import com.lanrifen.features.law.qa.paginganswer.PagingAnswerArgs
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.features.law.qa.paginganswer.ui.PagingAnswerAdapter

/**
 * [AbstractPagingAnswerFragmentState] used when initial setup of the view is required.
 *
 * @property args containing arguments for view.
 * @see PagingAnswerFragment
 * @see PagingAnswerAdapter
 */
class SetupViewState(private val args: PagingAnswerArgs) : AbstractPagingAnswerFragmentState() {
    override fun onAppliedState(stateContext: PagingAnswerFragment) {
        super.onAppliedState(stateContext)

        val binding = stateContext.contentBinding
        binding.answerViewPager.adapter = PagingAnswerAdapter(stateContext.requireActivity(), args)
        // Up to five pages on each side of the current one are kept created, so nearby answers are
        // ready when swiping.
        binding.answerViewPager.offscreenPageLimit = 5
        // Jumps without animation. An index of -1 from args is clamped to the first page.
        binding.answerViewPager.setCurrentItem(args.index, false)
    }
}
