/*
 * Feeds a ViewPager2 with one AnswerFragment page per question in the passed arguments, so the
 * page count equals the question list size.
 */
package com.lanrifen.features.law.qa.paginganswer.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanrifen.features.law.qa.answer.AnswerFragment
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerArgs

class PagingAnswerAdapter(fragmentActivity: FragmentActivity, private val args: PagingAnswerArgs)
    : FragmentStateAdapter(fragmentActivity) {

  override fun getItemCount() = args.questionList.size

  /**
   * Position indexes questionList directly, and each call builds a fresh fragment.
   */
  override fun createFragment(position: Int): Fragment = AnswerFragment().apply {
    arguments = AnswerFragment.arguments(args.questionList[position])
  }
}
