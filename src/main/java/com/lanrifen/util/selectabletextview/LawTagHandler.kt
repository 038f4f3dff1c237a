/*
 * Turns the custom tags in law HTML into Android spans while Html parses the text. Paragraphs
 * become blank-line spacing, list groups and items become nested bullet or number spans,
 * superscripts are shrunk, and added or deleted changelog text is styled according to the display
 * mode. Each opening tag leaves a zero-length marker object at the end of the output. The matching
 * closing tag finds the latest marker of that type, removes it, and asks a SpanProvider for spans
 * covering the text in between. List depth, per-level item counters and per-level bullet or number
 * types live in fields shared across handleTag calls, so tags must arrive balanced and in document
 * order.
 */
package com.lanrifen.util.selectabletextview

import android.content.res.Resources
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics

import androidx.core.content.res.ResourcesCompat

import com.lanrifen.R
import com.lanrifen.base.ExplanationClickListener
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.ui.webview.BulletSpan
import com.lanrifen.ui.webview.ExplanationAddedClickableSpan
import com.lanrifen.ui.webview.ExplanationAddedSpan
import com.lanrifen.ui.webview.ExplanationDeletedClickableSpan
import com.lanrifen.ui.webview.NumberSpan
import com.lanrifen.ui.webview.SuperscriptSpan

import java.lang.reflect.Field
import java.util.LinkedHashMap

import org.xml.sax.XMLReader

/**
 * Colors and dimensions are resolved once from resources at construction, so a change of theme or
 * configuration needs a new instance.
 */
class LawTagHandler(
    resources: Resources,
    private val changelogDisplayMode: ChangelogDisplayMode,
    private val explanationClickListener: ExplanationClickListener?
) : Html.TagHandler {

    companion object {
        const val TAG_BULLET_GROUP = "ifab-ul"
        const val TAG_NUMBER_GROUP = "ifab-ol"
        const val TAG_LIST_ITEM = "ifab-li"
        const val TAG_PARAGRAPH = "ifab-p"
        const val TAG_SUPERSCRIPT = "ifab-sup"
        const val TAG_ADDED = "added"
        const val TAG_ADDED_EXPLANATION = "addedexplenation"
        const val TAG_DELETED = "deleted"
        const val TAG_DELETED_EXPLANATION = "deletedexplenation"
        const val ATTR_EXPLANATION = "data-explenation"
    }

    private val displayMetrics: DisplayMetrics = resources.displayMetrics
    private val defaultTextColor: Int = ResourcesCompat.getColor(resources, R.color.ifab_text_default, null)
    private val explanationTextColor: Int = ResourcesCompat.getColor(resources, R.color.ifab_text_links, null)
    private val deletedTextColor: Int = ResourcesCompat.getColor(resources, R.color.ifab_text_deleted, null)
    private val bulletRadius: Int = resources.getDimensionPixelSize(R.dimen.ifab_html_bullet_circle_radius)
    private val bulletTopMargin: Int = resources.getDimensionPixelSize(R.dimen.ifab_html_bullet_second_level_margin)

    /**
     * Item counters keyed by list depth, incremented when an item opens and cleared when its list
     * group closes.
     */
    private var tmpListItemIndex: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * Bullet (true) or number (false) type for each open list depth. This decides how list items
     * at that depth are rendered.
     */
    private var tmpListBulletItemType: MutableMap<Int, Boolean> = LinkedHashMap()
    /**
     * Current list nesting depth. It is -1 outside any list and 0 inside a top-level list.
     */
    private var tmpListLevel: Int = -1

    private class Superscript

    private class Newline(
        val numNewlines: Int
    )

    private class NumberItem(
        val level: Int
    )

    private class BulletItem(
        val level: Int
    )

    private class Added(
        val explanation: Boolean,
        val explanationText: String?
    )

    private class Deleted(
        val explanation: Boolean,
        val explanationText: String?
    )

    /**
     * Tags not matched here are ignored, and their text passes through unstyled.
     */
    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader) {
        when (tag) {
            TAG_PARAGRAPH -> processParagraphTag(opening, output)
            TAG_SUPERSCRIPT -> processSupTag(opening, output)
            TAG_ADDED -> processAddedTag(opening, false, output, xmlReader)
            TAG_ADDED_EXPLANATION -> processAddedTag(opening, true, output, xmlReader)
            TAG_DELETED -> processDeletedTag(opening, false, output, xmlReader)
            TAG_DELETED_EXPLANATION -> processDeletedTag(opening, true, output, xmlReader)
            // An item whose depth has no recorded type, for example one outside any list group,
            // falls back to a numbered item.
            TAG_LIST_ITEM -> if (tmpListBulletItemType[tmpListLevel] == true) {
                processBulletListItemTag(opening, output)
            } else {
                processNumberListItemTag(opening, output)
            }
            TAG_BULLET_GROUP -> processListGroupTag(opening, true, output)
            TAG_NUMBER_GROUP -> processListGroupTag(opening, false, output)
        }
    }

    private fun processParagraphTag(opening: Boolean, output: Editable) {
        if (opening) {
            // Ensures the paragraph starts after at least two newlines, unless the output is still
            // empty.
            appendNewlines(output, 2)
            start(output, Newline(2))
        } else {
            // The provider runs only when the paragraph produced text, so an empty paragraph adds
            // no trailing newlines. It appends spacing and returns no spans.
            setSpanFromMark(output, Newline::class.java, object : SpanProvider<Newline> {
                override fun provideSpannable(mark: Newline, startIndex: Int): List<Any> {
                    appendNewlines(output, mark.numNewlines)
                    // Inside a list, the newline just before the paragraph is resized to the
                    // bullet margin. This gives a smaller gap than a full blank line.
                    if (tmpListLevel >= 0 && startIndex > 0) {
                        // Inside a list, size the newline before the paragraph to the bullet margin
                        output.setSpan(AbsoluteSizeSpan(bulletTopMargin), startIndex - 1, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    return emptyList()
                }
            })
        }
    }

    private fun processNumberListItemTag(opening: Boolean, output: Editable) {
        if (opening) {
            start(output, NumberItem(tmpListLevel))
            // The counter advances at the opening tag, so the first item at a depth gets 1, the
            // next 2, and so on.
            var index: Int = tmpListItemIndex[tmpListLevel] ?: 0
            index++
            tmpListItemIndex[tmpListLevel] = index
        } else {
            setSpanFromMark(output, NumberItem::class.java, object : SpanProvider<NumberItem> {
                override fun provideSpannable(mark: NumberItem, startIndex: Int): List<Any> {
                    // Reads the counter at close time. Any nested list has already removed its own
                    // depth, so this is still the number assigned when this item opened; 1 is the
                    // fallback if the entry is missing.
                    val index = tmpListItemIndex[tmpListLevel] ?: 1
                    return listOf(
                        NumberSpan(mark.level, index, displayMetrics)
                    )
                }
            })
        }
    }

    private fun processBulletListItemTag(opening: Boolean, output: Editable) {
        if (opening) {
            start(output, BulletItem(tmpListLevel))
            // Advances the same per-level counter as numbered items, although the bullet span does
            // not use it.
            var index: Int = tmpListItemIndex[tmpListLevel] ?: 0
            index++
            tmpListItemIndex[tmpListLevel] = index
        } else {
            setSpanFromMark(output, BulletItem::class.java, object : SpanProvider<BulletItem> {
                override fun provideSpannable(mark: BulletItem, startIndex: Int): List<Any> {
                    return listOf(
                        BulletSpan(
                            mark.level,
                            bulletRadius,
                            displayMetrics
                        )
                    )
                }
            })
        }
    }

    private fun processSupTag(opening: Boolean, output: Editable) {
        if (opening) {
            start(output, Superscript())
        } else {
            setSpanFromMark(output, Superscript::class.java, object : SpanProvider<Superscript> {
                override fun provideSpannable(mark: Superscript, startIndex: Int): List<Any> {
                    return listOf(
                        SuperscriptSpan(0.45f)
                    )
                }
            })
        }
    }

    private fun processAddedTag(opening: Boolean, enabledExplanation: Boolean, output: Editable, xmlReader: XMLReader) {
        if (opening) {
            // Both the plain tag and the explanation variant read the explanation attribute, which
            // may be null.
            val attribute = getAttribute(ATTR_EXPLANATION, xmlReader)
            start(output, Added(enabledExplanation, attribute))
        } else {
            setSpanFromMark(output, Added::class.java, object : SpanProvider<Added> {
                override fun provideSpannable(mark: Added, startIndex: Int): List<Any> {
                    val isDiffMode = changelogDisplayMode == ChangelogDisplayMode.DIFF_MODE
                    // Only explanation-marked text in diff mode becomes clickable and carries its
                    // explanation text and listener. In other modes, explanation text is only
                    // colored. Plain added text keeps the default color.
                    return if (mark.explanation && isDiffMode) {
                        listOf(
                            ExplanationAddedClickableSpan(
                                explanationTextColor,
                                mark.explanationText,
                                explanationClickListener
                            )
                        )
                    } else if (mark.explanation) {
                        listOf(
                            ExplanationAddedSpan(explanationTextColor)
                        )
                    } else {
                        listOf(
                            ExplanationAddedSpan(defaultTextColor)
                        )
                    }
                }
            })
        }
    }

    private fun processDeletedTag(opening: Boolean, enabledExplanation: Boolean, output: Editable, xmlReader: XMLReader) {
        if (opening) {
            val attribute = getAttribute(ATTR_EXPLANATION, xmlReader)
            start(output, Deleted(enabledExplanation, attribute))
        } else {
            setSpanFromMark(output, Deleted::class.java, object : SpanProvider<Deleted> {
                override fun provideSpannable(mark: Deleted, startIndex: Int): List<Any> {
                    val isDiffMode = changelogDisplayMode == ChangelogDisplayMode.DIFF_MODE
                    // In diff mode the span gets the deleted color and becomes clickable only for
                    // explanation tags. The second argument reduces to mark.explanation here.
                    return if (isDiffMode) {
                        listOf(
                            ExplanationDeletedClickableSpan(
                                deletedTextColor,
                                mark.explanation && isDiffMode,
                                mark.explanationText,
                                explanationClickListener
                            )
                        )
                    } else {
                        // Outside diff mode the deleted text is cut from the marker to the end of
                        // the output. No spans are returned, so nothing is applied to the removed
                        // range.
                        output.delete(startIndex, output.length)
                        emptyList()
                    }
                }
            })
        }
    }

    private fun processListGroupTag(opening: Boolean, bulletItem: Boolean, output: Editable) {
        if (opening) {
            // Opening a group moves one level deeper and records whether its items are bullets.
            // For example, a first bullet group becomes depth 0, and a numbered group inside it
            // becomes depth 1.
            tmpListLevel++
            tmpListBulletItemType[tmpListLevel] = bulletItem
        } else {
            // Closing clears that depth's counter and type, so a later sibling list at the same
            // depth restarts numbering at 1.
            tmpListItemIndex.remove(tmpListLevel)
            tmpListBulletItemType.remove(tmpListLevel)
            tmpListLevel--
        }
    }

    private fun start(text: Editable, mark: Any) {
        // A zero-length SPAN_MARK_MARK marker stays at the position where the tag opened while
        // text is appended after it.
        text.setSpan(mark, text.length, text.length, Spannable.SPAN_MARK_MARK)
    }

    /**
     * Each closing tag removes its marker even when the element is empty. The provider is called
     * only when text was added after the marker, and each returned span covers from the marker to
     * the current end.
     */
    private fun <T : Any> setSpanFromMark(text: Spannable, mark: Class<T>, spansProvider: SpanProvider<T>) {
        val last = getLast(text, mark)
        if (last != null) {
            val where: Int = text.getSpanStart(last)
            text.removeSpan(last)
            if (where != text.length) {
                val spans = spansProvider.provideSpannable(last, where)
                for (span in spans) {
                    text.setSpan(span, where, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun appendNewlines(text: Editable, minNewline: Int) {
        val len = text.length
        if (len == 0) {
            return
        }
        var existingNewlines = 0
        var i = len - 1
        // Counts the newlines already at the end of the text. For example, "abc\n" has one.
        while (i >= 0 && text[i] == '\n') {
            existingNewlines++
            i--
        }
        // Appends only the shortfall. With "abc\n" and a minimum of 2, one newline is added; with
        // "abc\n\n\n", none are.
        for (j in existingNewlines until minNewline) {
            text.append("\n")
        }
    }

    private fun <T : Any> getLast(text: Spanned, kind: Class<T>): T? {
        // The last mark returned is taken as the one being closed.
        return text.getSpans(0, text.length, kind).lastOrNull()
    }

    /**
     * Reads the attributes of the element being opened from private fields of the reader via
     * reflection. A missing field or failed cast is printed and yields null, as do a null
     * attribute array and an attribute that is not found.
     */
    private fun getAttribute(attr: String, reader: XMLReader): String? {
        try {
            var field: Field = reader.javaClass.getDeclaredField("theNewElement")
            field.isAccessible = true
            val element: Any = field.get(reader)!!
            field = element.javaClass.getDeclaredField("theAtts")
            field.isAccessible = true
            val atts = field.get(element)
            field = atts.javaClass.getDeclaredField("data")
            field.isAccessible = true
            val data = field.get(atts) as Array<String>?
            field = atts.javaClass.getDeclaredField("length")
            field.isAccessible = true
            if (data == null) {
                return null
            }
            val len = field.get(atts) as Int
            for (i in 0 until len) {
                // The first matching entry wins when an attribute appears more than once.
                if (attr == data[i * 5 + 1]) {
                    return data[i * 5 + 4]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
