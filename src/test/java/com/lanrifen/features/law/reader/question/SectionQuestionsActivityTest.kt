/*
 * Follows the reader's section Q&A path. The test goes to Substitutions, waits until the adapter
 * reports a question for category 32, then opens the section's question list and its single
 * answer. It checks that opening the answer marks question 3 read and that the hide button hides
 * the answer. "Law details" then returns through the questions activity to the reader, which must
 * show Substitutions again.
 */
package com.lanrifen.features.law.reader.question

import backend.AppDriver
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.reader.ReaderTest
import com.lanrifen.features.law.reader.answer.SectionAnswerActivity
import com.lanrifen.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class SectionQuestionsActivityTest : ReaderTest() {

    // J17: reader Q&A of the section -> question list -> answer -> "Law details" takes the reader to the law
    @Test
    fun sectionQuestionsLeadBackToTheLaw() {
        val reader = openReaderFromHome()
        reader.goTo(32L, "Substitutions")
        // Waits until the adapter reports a question for category 32 before using the menu action.
        idleUntil { reader.lawsAdapter.hasQuestionForCategory(32) }
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_questions_and_answers))
        val questions = AppDriver.followTo(5_000) as SectionQuestionsActivity
        val list = questions.contentBinding.sectionQuestionsRecyclerView
        val question = row(list, 0)
        assertEquals(1, questions.questionsAdapter.itemCount)
        assertTrue(AppDriver.texts(list).contains("How many substitutions may a team make now?"))

        question.performClick()
        val answer = AppDriver.followTo(5_000) as SectionAnswerActivity
        // Opening the answer stores question id 3 as read.
        assertEquals(listOf(3L), IFABApp.daggerComponent.database.questionDao().findAllQuestionsWithReadState(true))
        assertEquals("How many substitutions may a team make now?", answer.contentBinding.answerQuestionContentTv.text.toString())
        val html = answer.contentBinding.answerHtmlContentTv
        assertTrue(html.isShown && html.text.contains("Five."))
        answer.contentBinding.answerHideBtn.performClick()
        // Hiding the answer hides its text and shows the show button instead.
        assertTrue(!html.isShown && answer.contentBinding.answerShowBtn.isShown)

        answer.contentBinding.answerLawDetailsBtn.performClick()
        // Results go back in two steps, from the answer to the questions and then from the
        // questions to the reader; moving the reader to Qualities in between makes the jump back
        // to Substitutions visible.
        returnResult(answer, questions)
        reader.goTo(21L, "Qualities")  // the question's law is the page the reader was on: move away to see the jump
        returnResult(questions, reader)
        idleUntil { reader.page().titleTv.text.toString() == "Substitutions" }
    }
}
