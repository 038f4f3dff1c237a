/*
 * Renders law-section markup through HtmlCompat with LawTagHandler as the tag handler, then checks
 * the text and spans it leaves in both changelog display modes. The handler gets the resources,
 * the mode and a click callback. Here the callback records each explanation it receives in
 * clicked, so a test can fire every ClickableSpan and compare what came back. The markup is
 * wrapped in html and body tags before it is parsed.
 */
package com.lanrifen.util.selectabletextview

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.text.HtmlCompat
import com.lanrifen.AppTest
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode.DIFF_MODE
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode.NORMAL_MODE
import com.lanrifen.ui.webview.ExplanationDeletedClickableSpan
import com.lanrifen.ui.webview.NumberSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LawTagHandlerTest : AppTest() {

    /**
     * Filled by the handler's click callback. It is a list, not a set, so a callback that fires
     * twice shows up in its size.
     */
    private val clicked = mutableListOf<String>()

    /** Parses section markup as the reader does (its list and paragraph tags renamed to ifab-*). */
    private fun render(html: String, mode: ChangelogDisplayMode): Spanned =
        HtmlCompat.fromHtml("<html><body>$html</body></html>", 0, null,
            LawTagHandler(RuntimeEnvironment.getApplication().resources, mode) { clicked += it })

    private fun Spanned.covered(span: Any) = subSequence(getSpanStart(span), getSpanEnd(span)).toString()

    private val changes = "<ifab-p>Keep <deleted>old</deleted><added>new</added> and " +
        "<addedexplenation data-explenation=\"Why added\">plus</addedexplenation>" +
        "<deletedexplenation data-explenation=\"Why removed\">minus</deletedexplenation> end</ifab-p>"

    // J6 rules: deleted text only in DIFF mode, struck; explanations clickable only there
    @Test
    fun showsChangesOnlyInDiffMode() {
        val normal = render(changes, NORMAL_MODE)
        assertEquals("Keep new and plus end", normal.toString().trim())
        assertEquals(0, normal.getSpans(0, normal.length, ClickableSpan::class.java).size)

        val diff = render(changes, DIFF_MODE)
        // In DIFF mode the deleted words stay in place, directly before the added ones with no
        // space between them, which is why "old" and "new" run together.
        assertEquals("Keep oldnew and plusminus end", diff.toString().trim())
        val deleted = diff.getSpans(0, diff.length, ExplanationDeletedClickableSpan::class.java)
        assertEquals(listOf("old", "minus"), deleted.map { diff.covered(it) })
        diff.getSpans(0, diff.length, ClickableSpan::class.java).forEach { it.onClick(android.view.View(RuntimeEnvironment.getApplication())) }
        assertEquals(setOf("Why added", "Why removed"), clicked.toSet())
        // Two recorded calls with two distinct texts mean each explanation reached the callback
        // exactly once.
        assertEquals(2, clicked.size)
    }

    // J5 rules: numbered items count per level and each list starts again at 1
    @Test
    fun numbersListItemsPerLevel() {
        val text = render("<ifab-ol><ifab-li><ifab-p>a</ifab-p><ifab-ol><ifab-li><ifab-p>a1</ifab-p></ifab-li></ifab-ol></ifab-li>" +
            "<ifab-li><ifab-p>b</ifab-p></ifab-li></ifab-ol><ifab-ol><ifab-li><ifab-p>c</ifab-p></ifab-li></ifab-ol>", NORMAL_MODE)
        // The key start*10+level orders spans by their start character and lets the level break
        // ties between spans that start together, as long as levels stay below 10.
        val items = text.getSpans(0, text.length, NumberSpan::class.java).sortedBy { text.getSpanStart(it) * 10 + it.level }
        // Each item is written as its first line, level and index. "c" reads 0.1 because the
        // second top-level list starts counting again from 1.
        assertEquals(listOf("a:0.1", "a1:1.1", "b:0.2", "c:0.1"),
            items.map { "${text.covered(it).trim().lines().first()}:${it.level}.${it.itemIndex}" })
    }
}
