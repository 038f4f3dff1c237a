/*
 * Turns text with <color>…</color> markers into a styled, clickable CharSequence. findLinkTags
 * records each marked fragment and where it sits in the source. createClickableText then rebuilds
 * the text, dropping the tags around each fragment and adding click, color and optional bold or
 * underline spans. Styling and actions come from the optional provider, looked up by the
 * fragment's text, or else from a default.
 */
package com.lanrifen.util.spannable

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.lanrifen.R

import java.util.regex.Pattern

object SpannableUtil {

    private const val linkTagStart = "<color>"
    private const val linkTagEnd = "</color>"

    fun createClickableText(
        context: Context,
        sourceText: Int,
        linkColor: Int = R.color.ifab_text_links,
        configProvider: SpannableConfigProvider? = null
    ): CharSequence {
        val sourceString = context.getString(sourceText)
        return createClickableText(context, sourceString, linkColor, configProvider)
    }

    fun createClickableText(
        context: Context,
        sourceText: String,
        linkColor: Int = R.color.ifab_text_links,
        configProvider: SpannableConfigProvider? = null
    ): CharSequence {
        // Text without any tag is returned unchanged, before any color lookup or builder work.
        val linksTags = findLinkTags(sourceText).takeIf { it.isNotEmpty() } ?: return sourceText
        val color = ContextCompat.getColor(context, linkColor)

        val builder = SpannableStringBuilder("")
        var lastIndex = 0
        for (link in linksTags) {
            // The key is the fragment's own text, so fragments with the same text share one
            // config.
            val config = configProvider?.provideSpannableConfig(link.key) ?: defaultSpannable(link.key)

            builder.append(sourceText.substring(lastIndex, link.startIndex))
            builder.append(link.value)
            // For "Tap <color>here</color>." the builder holds "Tap here" (length 8), so linkStart
            // is 8 - 4 = 4 and linkEnd is 8.
            val linkStart = builder.length - link.value.length
            val linkEnd = builder.length
            // EXCLUSIVE_EXCLUSIVE keeps these spans from spreading over text appended later at
            // either edge.
            builder.setSpan(SuperPharmClickableSpan(link.value, config.clickListener), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(color), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (config.withBold) {
                builder.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (config.withUnderline) {
                builder.setSpan(UnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // endIndex lies just past the closing tag, so the next copy skips it.
            lastIndex = link.endIndex
        }

        return builder.append(sourceText.substring(lastIndex, sourceText.length))
    }

    private fun defaultSpannable(key: String): SpannablePhrase {
        // Keys the provider does not cover get an unstyled link that only shows a toast.
        return SpannablePhrase(false, false, clickListener = { tv, clickableText ->
            Toast.makeText(tv.context, "Not found action", Toast.LENGTH_SHORT).show()
        })
    }

    // Every <color>...</color> fragment becomes a link; the tags themselves are dropped.
    private fun findLinkTags(sourceText: String): List<LinkTag> {
        val linksTags = mutableListOf<LinkTag>()
        // The lazy .+? ends each match at the nearest closing tag, so neighbouring fragments stay
        // separate.
        Pattern.compile("$linkTagStart(.+?)$linkTagEnd")
            .matcher(sourceText)
            .run {
                while (find()) {
                    val start = start()
                    val end = end()
                    val linkData = group(1)
                    linksTags += LinkTag(start, end, linkData, linkData)
                }
            }
        return linksTags
    }

    private class LinkTag(
        val startIndex: Int,
        val endIndex: Int,
        val key: String,
        val value: String
    )
}
