package com.lanrifen.features.law.reader.question

import android.app.Activity
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.answer.SectionAnswerActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.model.LawSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class SectionQuestionsActivityTest : AppTest() {

    // J17: reader Q&A of the section -> question list -> answer -> "Law details" returns the law ids
    @Test
    fun sectionQuestionsLeadBackToTheLaw() {
        downloadFirstLanguage()
        val reader = Robolectric.buildActivity(LawReaderActivity::class.java,
            LawReaderActivity.intent(RuntimeEnvironment.getApplication(), ReaderPage(1, 11))).setup().get()
        idleUntil {
            val page = reader.lawsAdapter.items.getOrNull(reader.templateBinding.sectionsViewPager.currentItem)
            page is LawSection && page.lawCategoryId == 11L && reader.lawsAdapter.hasQuestionForCategory(11)
        }
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_questions_and_answers))
        val questions = AppDriver.followTo(5_000) as SectionQuestionsActivity
        val list = questions.contentBinding.sectionQuestionsRecyclerView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, questions.questionsAdapter.itemCount)
        assertTrue(AppDriver.texts(list).contains("Can the game be played on sand?"))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val answer = AppDriver.followTo(5_000) as SectionAnswerActivity
        assertEquals(listOf(1L), IFABApp.daggerComponent.database.questionDao().findAllQuestionsWithReadState(true))
        assertEquals("Can the game be played on sand?", answer.contentBinding.answerQuestionContentTv.text.toString())
        val html = answer.contentBinding.answerHtmlContentTv
        assertTrue(html.isShown && html.text.contains("The field must be grass or turf."))
        answer.contentBinding.answerHideBtn.performClick()
        assertTrue(!html.isShown && answer.contentBinding.answerShowBtn.isShown)

        answer.contentBinding.answerLawDetailsBtn.performClick()
        assertTrue(answer.isFinishing)
        shadowOf(questions).receiveResult(answer.intent, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
        assertTrue(questions.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(questions).resultCode)
        val result = shadowOf(questions).resultIntent
        assertEquals(1L, result.getLongExtra(SectionQuestionsActivity.EXTRA_LAW_CHAPTER_ID, 0))
        assertEquals(11L, result.getLongExtra(SectionQuestionsActivity.EXTRA_LAW_CATEGORY_ID, 0))
    }
}
