/*
 * Fills the answer screen for one question. onAppliedState first calls the superclass and then
 * runs four steps in order: set up the answer view and its show/hide buttons, render the answer
 * HTML into spans, add one item view per image, and send the question back to the target fragment.
 * The state also handles law tag clicks, from both the bottom dialog list and the direct
 * single-tag path, and each click opens the law reader for that tag.
 */
package com.lanrifen.features.law.qa.answer.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.lanrifen.R
import com.lanrifen.base.ExplanationClickListener
import com.lanrifen.features.law.qa.answer.AnswerFragment
import com.lanrifen.features.law.qa.answer.ui.QuestionLawClickedListener
import com.lanrifen.features.law.qa.answer.ui.QuestionLawsAdapter
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.MobileQuestionTagDTO
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.law.reader.image.ImageViewerActivity
import com.lanrifen.infrastructure.extension.visible
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.ui.glide.GlideImageGetter
import com.lanrifen.util.selectabletextview.LawTagHandler


class PopulateDetailsViews(private val question: MobileQuestionDTO): AbstractAnswerFragmentState(), ExplanationClickListener, QuestionLawClickedListener {

    override fun onAppliedState(stateContext: AnswerFragment) {
        super.onAppliedState(stateContext)
        setupViews()
        populateQuestionAndAnswer()
        populateImages()
        refreshReadQuestionState()
    }

    /**
     * The answer text can't be selected, and LinkMovementMethod makes its links respond to taps.
     * Each toggle button changes the answer's visibility and then resyncs the buttons. The last
     * call sets the starting button state from the text view's current visibility.
     */
    private fun setupViews() {
        stateContext.contentBinding!!.answerHtmlContentTv.setTextIsSelectable(false)
        stateContext.contentBinding!!.answerHtmlContentTv.movementMethod = LinkMovementMethod.getInstance()
        stateContext.contentBinding!!.answerHtmlContentTv.linksClickable = true
        stateContext.contentBinding!!.answerHtmlContentTv.isClickable = true
        stateContext.contentBinding!!.answerLawDetailsBtn.setOnClickListener { openLawDetails() }
        stateContext.contentBinding!!.answerShowBtn.setOnClickListener {
            stateContext.contentBinding!!.answerHtmlContentTv.visible = true
            updateAnswerButtonState()
        }
        stateContext.contentBinding!!.answerHideBtn.setOnClickListener {
            stateContext.contentBinding!!.answerHtmlContentTv.visible = false
            updateAnswerButtonState()
        }
        updateAnswerButtonState()
    }

    /**
     * Keeps the buttons opposite to each other: while the answer is visible only Hide shows,
     * otherwise only Show.
     */
    private fun updateAnswerButtonState() {
        stateContext.contentBinding!!.answerShowBtn.visible =
            !stateContext.contentBinding!!.answerHtmlContentTv.visible
        stateContext.contentBinding!!.answerHideBtn.visible =
            stateContext.contentBinding!!.answerHtmlContentTv.visible
    }

    /**
     * With exactly one tag the reader opens at once. Otherwise a bottom dialog lists the tags, and
     * this state handles the pick through onTagClicked. The button is disabled when there are no
     * tags, so the dialog only appears for two or more.
     */
    private fun openLawDetails() {
        if (question.tags.size == 1) {
            onTagClicked(question.tags.first())
            return
        }
        val bottomSheetDialog =
            GenericBottomDialog(stateContext.requireContext()).withTitle(R.string.label_choose_law)
        bottomSheetDialog.withAdapter(QuestionLawsAdapter(question.tags, this)).show()
    }

    private fun populateQuestionAndAnswer() {
        stateContext.contentBinding!!.answerQuestionContentTv.text = question.question
        // A null answer becomes an empty string, so the view is simply blank.
        stateContext.contentBinding!!.answerHtmlContentTv.text =
            (question.answer ?: "").trim().provideSpannedContent()
        stateContext.contentBinding!!.answerLawDetailsBtn.isEnabled = question.tags.isNotEmpty()
        stateContext.contentBinding!!.answerQuestionTagsTv.text =
            question.getTagsAsSpannable(stateContext.resources, false)
    }

    /**
     * Removes tabs and wraps the text in html/body. It then renames p, li, ul and ol tags with an
     * ifab- prefix and turns ™ into an ifab-sup element, so HtmlCompat passes these unknown tags
     * to LawTagHandler instead of handling them itself. For example, "<p>A</p>" becomes
     * "<ifab-p>A</ifab-p>". Images in the HTML load through GlideImageGetter into the answer view.
     */
    private fun String.provideSpannedContent(): SpannableString {
        val contentAsHtml = replace("\t", "")
        val tagHandler = LawTagHandler(
            stateContext.resources,
            ChangelogDisplayMode.NORMAL_MODE,
            this@PopulateDetailsViews
        )
        val pContent = "<html><body>$contentAsHtml</body></html>"
            .replace(Regex("(</?)p>"), "\$1ifab-p>")
            .replace("li>", "ifab-li>")
            .replace("ul>", "ifab-ul>")
            .replace("ol>", "ifab-ol>")
            .replace("™", "<ifab-sup>TM</ifab-sup>")
        val spanned = HtmlCompat
            .fromHtml(
                pContent,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                GlideImageGetter(stateContext.contentBinding!!.answerHtmlContentTv),
                tagHandler
            )
        return SpannableString(spanned)
    }

    private fun populateImages() {
        // Clears earlier item views, so applying the state again doesn't duplicate images. The
        // container is hidden when there are no images.
        stateContext.contentBinding!!.answerImagesContainer.removeAllViews()
        stateContext.contentBinding!!.answerImagesContainer.visible = !question.images.isNullOrEmpty()
        val layoutInflater = LayoutInflater.from(stateContext.requireContext())
        for (image in question.images) {
            // Inflated with no parent, so the root's layout_ attributes are ignored. addView then
            // gives it the container's default layout params.
            val imageLayoutView = layoutInflater.inflate(R.layout.item_section_image, null)
            val captionTextView = imageLayoutView.findViewById<TextView>(R.id.sectionCaptionTv)
            imageLayoutView.findViewById<ImageView>(R.id.fullScreenImageButton).visibility = View.GONE
            if (image.caption.isNullOrEmpty()) {
                captionTextView.visibility = View.GONE
            } else {
                captionTextView.visibility = View.VISIBLE
                captionTextView.text = image.caption
            }
            // A tap opens ImageViewerActivity with this image's URL and caption, which may be
            // null.
            imageLayoutView.setOnClickListener {
                val context = it.context
                val uri = Uri.parse(image.url)
                onImageClick(context, uri, image.caption)
            }
            stateContext.contentBinding!!.answerImagesContainer.addView(imageLayoutView)
            // Glide.with(fragment) ties the load to the fragment's lifecycle.
            Glide.with(stateContext)
                .asBitmap()
                .load(image.url)
                .into(imageLayoutView.findViewById<ImageView>(R.id.sectionImageIv))
        }
    }

    override fun onTagClicked(tag: MobileQuestionTagDTO) {
        sendOpenReaderEvent(tag)
        // A missing chapter id becomes 0 in the ReaderPage.
        val readerPage = ReaderPage(tag.lawChapterId ?: 0L, tag.lawSectionCategoryId)
        stateContext.startActivity(LawReaderActivity.intent(stateContext.requireContext(), readerPage))
        stateContext.unlock()
    }

    private fun sendOpenReaderEvent(tag: MobileQuestionTagDTO) {
        Bundle().apply {
            // A null id is sent as the text "null", because toString() on a null Kotlin value
            // returns that.
            putString("chapter_id", tag.lawChapterId.toString())
            putString("category_id", tag.lawSectionCategoryId.toString())
        }.also { stateContext.sendAnalyticsEvent(R.string.event_event_open_qa_law, it) }
    }

    override fun onExplanationClick(explanationText: String) {}

    private fun onImageClick(context: Context, sourceImg: Uri, caption: String?) {
        stateContext.startActivity(
            ImageViewerActivity.intent(
                context,
                sourceImg,
                caption
            )
        )
    }

    /**
     * Calls the target fragment's onActivityResult directly with the target request code,
     * RESULT_OK, and the question under EXTRA_QUESTION. If there is no target fragment, nothing is
     * sent.
     */
    private fun refreshReadQuestionState() {
        Intent().apply {
            putExtra(AnswerFragment.EXTRA_QUESTION, question)
        }.also {
            stateContext.targetFragment?.onActivityResult(stateContext.targetRequestCode, Activity.RESULT_OK, it)
        }
    }

}
