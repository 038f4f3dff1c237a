/*
 * Exercises the Q&A tab through its UI and checks the results in the question database.
 * openQuestions downloads the first language, opens the tab and waits for the list. The helpers
 * either click a row's more icon and then a button in the latest popup window, or tap a row and
 * wait until the paged answers show an expected answer. After each action the tests compare saved
 * and read ids from the DAO, and what the rows show. Writes happen asynchronously, so checks that
 * depend on them wait with idleUntil.
 */
package com.lanrifen.features.law.qa.questions

import android.view.View
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.QuestionsLawChapterFilter
import com.lanrifen.features.law.qa.filter.QuestionsFilterActivity
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.row
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class QuestionsFragmentTest : AppTest() {

    /**
     * The getter reads the component on each use, so each call uses the current database.
     */
    private val questionDao get() = IFABApp.daggerComponent.database.questionDao()

    /** First run, then the Q&A tab once its list is loaded. */
    private fun openQuestions(): QuestionsFragment {
        val main = downloadFirstLanguage()
        main.selectedMenuItem(R.id.bottomNavQuestionsAndAnswers, true)
        val fragment = shown<QuestionsFragment>(main)
        // The adapter fills asynchronously; waiting for items keeps the row lookups below from
        // missing rows.
        idleUntil { fragment.questionsAdapter.items.isNotEmpty() }
        return fragment
    }

    /**
     * The adapter holds other items besides questions; only MobileQuestionDTO entries are kept,
     * mapped to their text.
     */
    private fun QuestionsFragment.shownQuestions() =
        questionsAdapter.items.filterIsInstance<MobileQuestionDTO>().map { it.question }

    private fun QuestionsFragment.row(index: Int) = row(contentBinding.questionsRecyclerView, index)

    private fun QuestionsFragment.popup(index: Int, button: Int) {
        row(index).findViewById<View>(R.id.questionMoreIcon).performClick()
        // The button is looked up in the latest popup window that Robolectric recorded for the
        // application, which is the one the more icon just opened.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(button).performClick()
    }

    private fun QuestionsFragment.openAnswers(index: Int, answer: String): PagingAnswerFragment {
        row(index).performClick()
        val paging = shown<PagingAnswerFragment>(requireActivity())
        // Waiting for the expected answer text confirms that the tapped row's question is the one
        // shown.
        idleUntil { AppDriver.texts(paging.requireView()).contains(answer) }
        return paging
    }

    // J15: browse the Q&A list, save / unread via the row popup, open the paged answers (opening and paging mark read)
    @Test
    fun browseQuestions() {
        val questions = openQuestions()
        assertEquals(listOf("Can a team with six players play on?", "How many substitutions may a team make now?",
            "What happens when the ball bursts?", "Can the game be played on sand?"), questions.shownQuestions())

        // Row 1 is the substitutions question, stored as id 3.
        questions.popup(1, R.id.btnPopupSave)
        assertEquals(listOf(3L), questionDao.findAllQuestionsWithSavedState(true))

        val paging = questions.openAnswers(1, "Five.")
        // Opening the answers marks question 3 read; the write is asynchronous, so the test waits
        // for it.
        idleUntil { questionDao.findAllQuestionsWithReadState(true) == listOf(3L) }
        // Paging to item 2 marks that question, id 2, read too, so the read ids become 2 and 3.
        paging.contentBinding.answerViewPager.currentItem = 2
        idleUntil { questionDao.findAllQuestionsWithReadState(true).sorted() == listOf(2L, 3L) }
        assertTrue(questions.row(2).findViewById<View>(R.id.answerSeenButton).isShown)

        questions.requireActivity().onBackPressed()
        // After going back, unread on row 2 leaves only id 3 read; the saved set is unchanged.
        questions.popup(2, R.id.btnPopupUnread)
        assertEquals(listOf(3L), questionDao.findAllQuestionsWithReadState(true))
        assertEquals(listOf(3L), questionDao.findAllQuestionsWithSavedState(true))
    }

    // J18: paged answers: menu Save marks the shown question saved and its list row follows
    @Test
    fun saveFromPagedAnswer() {
        val questions = openQuestions()
        val paging = questions.openAnswers(3, "The field must be grass or turf.")
        // Row 3 is the sand question, id 1; the menu's save action stores it and its list row
        // shows the saved dot.
        paging.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        assertEquals(listOf(1L), questionDao.findAllQuestionsWithSavedState(true))
        assertTrue(questions.row(3).findViewById<View>(R.id.answerSavedDot).isShown)
    }

    // J16: filter (drop Law 1) and sort by laws; the list then shows only matching questions in law order
    @Test
    fun filterAndSortQuestions() {
        val questions = openQuestions()
        questions.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        val filter = AppDriver.followTo(5_000) as QuestionsFilterActivity
        idleUntil { filter.questionsFiltersAdapter.items.any { it is QuestionsLawChapterFilter } }
        val list = filter.contentBinding.questionsFilterRecyclerView
        // Row 1 of the filter list holds the sort-by-laws control.
        row(list, 1).findViewById<View>(R.id.questionsSortByLaws).performClick()
        // Clicks the row of chapter id 1 to drop Law 1 from the filter.
        row(list) { it is QuestionsLawChapterFilter && it.lawChapterId == 1L }.performClick()
        filter.contentBinding.questionsFilterSubmitBtn.performClick()
        // The filter's result is handed back to the fragment's activity, which applies it.
        returnResult(filter, questions.requireActivity())
        // Only the three questions outside Law 1 remain, in law order.
        idleUntil { questions.shownQuestions().size == 3 }
        assertEquals(listOf("Can a team with six players play on?", "What happens when the ball bursts?",
            "How many substitutions may a team make now?"), questions.shownQuestions())
    }
}
