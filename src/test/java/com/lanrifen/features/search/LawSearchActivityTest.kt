/*
 * Tests the search screen opened in two ways. From Home's search action, tapping a result opens
 * the reader at that section. From inside the reader, the screen acts as a picker, and its result
 * moves the open reader to the chosen section. The test extends ReaderTest to read the reader's
 * current page.
 */
package com.lanrifen.features.search

import android.widget.EditText
import backend.AppDriver
import com.lanrifen.R
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.ReaderTest
import com.lanrifen.row
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class LawSearchActivityTest : ReaderTest() {

    /** Types [query] into the search field and waits past the debounce; returns the shown result titles. */
    private fun LawSearchActivity.search(query: String, results: Int): List<String> {
        templateBinding.ifabSearchToolbar.findViewById<EditText>(R.id.search_src_text).setText(query)
        // The clock is advanced 800 ms before results are awaited, so a longer debounce delay
        // would make the waits below time out.
        idle(800)
        val list = contentBinding.lawSearchRecyclerView
        // Waits on laid-out child views, so the titles read next come from rows that are actually
        // shown.
        idleUntil { list.childCount == results }
        return (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)).trim() }
    }

    private fun LawSearchActivity.tapResult(index: Int) = row(contentBinding.lawSearchRecyclerView, index).performClick()

    // J7: search laws, open a result; from the reader, jump to a result
    @Test
    fun searchesAndOpensResults() {
        val main = downloadFirstLanguage()
        shown<HomeFragment>(main).onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        val search = AppDriver.followTo(5_000) as LawSearchActivity
        // A two-letter query is expected to show no rows at all, while the full word "burst" finds
        // one.
        assertEquals(emptyList<String>(), search.search("bu", 0))
        assertEquals(listOf("Law 2 - Replacing a ball"), search.search("burst", 1))
        search.tapResult(0)
        val reader = AppDriver.followTo(5_000) as LawReaderActivity
        idleUntil { reader.page().titleTv.text.toString() == "Replacing a ball" }

        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        val picker = AppDriver.followTo(5_000) as LawSearchActivity
        assertEquals(listOf("Law 1 - Field markings"), picker.search("yellow", 1))
        picker.tapResult(0)
        // The picked result goes back to the same reader, which changes its page instead of a new
        // reader being opened.
        returnResult(picker, reader)
        idleUntil { reader.page().titleTv.text.toString() == "Field markings" }
    }
}
