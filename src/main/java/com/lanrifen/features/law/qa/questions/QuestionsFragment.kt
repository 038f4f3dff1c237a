/*
 * Hosts the questions-and-answers list screen and drives it through state objects passed to
 * setState: setup when the view is created, save and unread actions from list rows, and a refresh
 * when filter settings come back. The toolbar's filter action opens a filter activity for a result
 * carrying a new filter and sorter. The cached list is then refreshed, and the menu is invalidated
 * so the filter icon shows whether filtering is on. A result from an answer screen updates only
 * the returned question in the adapter.
 */
package com.lanrifen.features.law.qa.questions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.lanrifen.R
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.databinding.FragmentQuestionsBinding
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.QuestionsFilter
import com.lanrifen.features.law.qa.domain.QuestionsSorter
import com.lanrifen.features.law.qa.filter.QuestionsFilterActivity
import com.lanrifen.features.law.qa.questions.state.AbstractQuestionsFragmentState
import com.lanrifen.features.law.qa.questions.state.RefreshQuestionsState
import com.lanrifen.features.law.qa.questions.state.SaveQuestionState
import com.lanrifen.features.law.qa.questions.state.SetupViewsState
import com.lanrifen.features.law.qa.questions.state.UnreadQuestionState
import com.lanrifen.features.law.qa.questions.ui.QuestionsAdapter
import com.lanrifen.features.main.MainActivity
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.ui.layout.toolbar.IFabToolbar

/**
 * This screen contains list of questions related to legal services.
 */
class QuestionsFragment : IFabStateableFragment<AbstractQuestionsFragmentState, QuestionsFragment,
    FragmentQuestionsBinding, FragmentNoTemplateBinding>() {

  companion object {
    /**
     * Request codes tell onActivityResult which started activity a result belongs to.
     */
    const val RC_QUESTIONS_FILTER = 140
    const val RC_QUESTION_ANSWER = 141
  }

  var questionsFilter = QuestionsFilter()

  var questionsSorter = QuestionsSorter()

  /**
   * Row callbacks become state changes. Save and unsave share one state class, told apart by its
   * boolean flag, and dimming happens only when the host is a MainActivity.
   */
  val questionsAdapter = QuestionsAdapter(
      onShowDim = {
        (requireActivity() as? MainActivity)?.showDim(it)
      },
      onUnread = {
        setState(UnreadQuestionState(it))
      },
      onSave = {
        setState(SaveQuestionState(it, true))
      },
      onUnsave = {
        setState(SaveQuestionState(it, false))
      }
  )

  var allQuestions = listOf<MobileQuestionDTO>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without this the fragment gets no options menu callbacks, so neither the filter action nor
    // its icon update would run.
    setHasOptionsMenu(true)
    setState(SetupViewsState())
  }

  override fun onToolbarCreated(toolbar: IFabToolbar) {
    toolbar.hideNavigationAction()
    toolbar.setTitle(R.string.title_questions_and_answers)
    toolbar.optionsMenu = R.menu.menu_filter_questions
  }

  override fun onOptionsItemSelected(item: MenuItem) =
      if( item.itemId == R.id.action_filter) {
        openFilter()
        true
      } else {
        super.onOptionsItemSelected(item)
      }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // With filtering off the plain icon is shown, otherwise the active one. A missing menu item is
    // skipped by the safe call.
    if(questionsFilter.turnedOff()) {
      menu.findItem(R.id.action_filter)?.setIcon(R.drawable.ic_toolbar_filter)
    } else {
      menu.findItem(R.id.action_filter)?.setIcon(R.drawable.ic_toolbar_filter_active)
    }
  }

  // region Handle options available in menu items

  private fun openFilter() {
    startActivityForResult(
        QuestionsFilterActivity.intent(requireContext(), questionsFilter, questionsSorter),
        RC_QUESTIONS_FILTER)
  }


  // endregion

  // region Handle result from started activities

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Both extras must be present under these keys, because the casts are non-null. The refresh
    // reuses allQuestions rather than fetching again.
    if(requestCode == RC_QUESTIONS_FILTER && resultCode == Activity.RESULT_OK && data != null) {
      questionsFilter = data.getSerializableExtra("FoldersPickerActivity:EXTRA_QUESTIONS_FILTER_DATA")
          as QuestionsFilter
      questionsSorter = data.getSerializableExtra("FoldersPickerActivity:EXTRA_QUESTIONS_SORT_DATA")
          as QuestionsSorter
      setState(RefreshQuestionsState(allQuestions))
      activity?.invalidateOptionsMenu()
    } else if(requestCode == RC_QUESTION_ANSWER && data != null) {
      val question = data.getSerializableExtra("AnswerFragment:EXTRA_QUESTION") as MobileQuestionDTO
      questionsAdapter.refreshItem(question)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  // endregion

  // region Analytics

  override fun provideScreenNameForAnalytics() = R.string.analytics_screen_qa_list

  // endregion

}
