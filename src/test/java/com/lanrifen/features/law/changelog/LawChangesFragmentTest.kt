/*
 * Checks the Changes tab against the stub backend's changelog. It first waits for rows, then
 * compares their texts: chapter titles, each followed by summary rows that join a title and its
 * text with a newline. Tapping a summary follows into the reader, whose intent must carry diff
 * mode and that row's chapter and category. The presentation button then loads the backend's
 * presentation page in a web view.
 */
package com.lanrifen.features.law.changelog

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.webview.WebViewActivity
import com.lanrifen.row
import com.lanrifen.rowTexts
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LawChangesFragmentTest : AppTest() {

    // J19: Changes tab lists the downloaded changelog; a summary opens the reader in diff mode there;
    // "View presentation" opens the version's presentation
    @Test
    fun changesTabShowsTheChangelog() {
        val main = downloadFirstLanguage()
        main.selectedMenuItem(R.id.bottomNavChanges, true)
        val binding = shown<LawChangesFragment>(main).contentBinding
        val list = binding.lawChangelogRecyclerView
        // Rows load asynchronously after the download, so the loop runs until the adapter reports
        // items.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("The Field", "Field markings\nLines may also be yellow.",
                "The Players", "Number of players\nA team needs at least seven players.",
                "Substitutions\nFive substitutions instead of three.",
                "Video review", "When to review\nNew chapter on video review."), rowTexts(list))

        // Index 3 is the "Number of players" summary, which the check below maps to chapter 3,
        // category 31.
        row(list, 3).performClick()
        val reader = AppDriver.followTo(5_000) as LawReaderActivity
        assertEquals(ChangelogDisplayMode.DIFF_MODE, reader.intent.getSerializableExtra(LawReaderActivity.EXTRA_DISPLAY_MODE))
        val page = reader.intent.getSerializableExtra(LawReaderActivity.EXTRA_READER_PAGE) as ReaderPage
        assertEquals(3L to 31L, page.preselectedChapterId to page.preselectedCategoryId)

        // The presentation button may not be shown yet, so the test waits for it before clicking.
        idleUntil { binding.lawChangelogViewPresentationButton.isShown }
        binding.lawChangelogViewPresentationButton.performClick()
        val web = AppDriver.followTo(5_000) as WebViewActivity
        // The loaded URL must be the stub backend's base URL followed by "page/presentation".
        assertEquals(backend.baseUrl() + "page/presentation", shadowOf(web.templateBinding.webview).lastLoadedUrl)
    }
}
