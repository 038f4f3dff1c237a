package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingShowChangesBinding
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.ui.glide.GlideImageGetter
import com.lanrifen.util.selectabletextview.LawTagHandler

class OnbordingLawChangesDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {

    private lateinit var binding: DialogOnbordingShowChangesBinding

    //    =====================================================================================
    //    ================================= OVERRIDE ==========================================
    //    =====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOnbordingShowChangesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The sample text goes through the same HTML and tag handling as law content, so the
        // preview looks like real diff output.
        binding.onbordingSampleLawTv.text = binding.onbordingSampleLawTv.let {
            provideSpannedContent(
                it,
                it.context.getString(R.string.onboarding_sample_law_changes)
            )
        }
        // The show-changes button is drawn activated to match the diff-mode sample above it.
        binding.onbordingShowChangesBtn.isActivated = true
        //    =============================================================================
        //    ============================= CLICK EVENTS ==================================
        //    =============================================================================
        binding.dialogOnbordingCloseBtn.setOnClickListener {
            this@OnbordingLawChangesDialog.dismiss()
        }
    }

    /**
     * Parses HTML to [Spanned] using [HtmlCompat]
     * Adds [GlideImageGetter] to handle images in the HTML and [LawTagHandler] to handle custom tags
     *
     * *Note:* tabs are removed and HTML tags "&lt;p&gt;", "&lt;li&gt;", "&lt;ul&gt;" and "&lt;ol&gt;" are
     * pre-handled by replacing "&lt;p&gt;" -> "&lt;ifab-p&gt;", "&lt;li&gt;" -> "&lt;ifab-li&gt;",
     * "&lt;ul&gt;" -> "&lt;ifab-ul&gt;" and "&lt;ol&gt;" -> "&lt;ifab-ol&gt;", respectively;
     * the trademark sign is replaced by an "&lt;ifab-sup&gt;TM&lt;/ifab-sup&gt;" tag
     */
    private fun provideSpannedContent(htmlContentTv: TextView, content: String): SpannableString {
        // The DIFF_MODE handler is what renders the ifab-* tags produced below.
        val tagHandler = LawTagHandler(htmlContentTv.resources, ChangelogDisplayMode.DIFF_MODE, null)
        val imageGetter = GlideImageGetter(htmlContentTv)
        // Tabs are stripped, and tag names are rewritten so LawTagHandler renders them instead of
        // the built-in handling. Opening and closing tags are renamed alike, e.g. "<li>a</li>"
        // becomes "<ifab-li>a</ifab-li>".
        val unSpacedHtml = "<html><body>${content}</body></html>".replace("[\t]".toRegex(), "")
            .replace(Regex("(</?)p>"), "\$1ifab-p>")
            .replace("li>", "ifab-li>")
            .replace("ul>", "ifab-ul>")
            .replace("ol>", "ifab-ol>")
            .replace("\u2122", "<ifab-sup>TM</ifab-sup>")
        // The image getter loads inline images into this TextView; the tag handler receives the
        // renamed tags.
        val spannedHtml = HtmlCompat.fromHtml(unSpacedHtml, TO_HTML_PARAGRAPH_LINES_CONSECUTIVE, imageGetter, tagHandler)

        return SpannableString(
            spannedHtml
        )
    }
}
