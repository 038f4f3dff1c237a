/*
 * Draws a user note over law text and routes taps to noteListener. COMMENT notes get the
 * selectable-text background and a tap opens them. Every other type gets the highlight background,
 * and a tap calls onDeleteNote. Taps do nothing while noteListener is null, so it must be set
 * after construction.
 */
package com.lanrifen.ui.webview

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.lanrifen.R
import com.lanrifen.base.NoteListener
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.NoteType

class NoteSpan(
    context: Context,
    private val lawSection: LawSection,
    private val note: LawNote
) : ClickableSpan() {

    private val highlightBcgColor = ContextCompat.getColor(context, R.color.ifab_highlight_text_background)
    private val commentBcgColor = ContextCompat.getColor(context, R.color.ifab_selectable_text_background)

    var noteListener: NoteListener? = null

    override fun onClick(widget: View) {
        if (note.type == NoteType.COMMENT) {
            noteListener?.onOpenNote(lawSection, note)
        } else {
            noteListener?.onDeleteNote(lawSection, note)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        if (note.type == NoteType.COMMENT) {
            ds.bgColor = commentBcgColor
        } else {
            ds.bgColor = highlightBcgColor
        }
    }

}
