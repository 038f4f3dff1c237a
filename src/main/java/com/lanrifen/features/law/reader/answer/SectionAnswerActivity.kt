/*
 * Shows one question with its HTML answer, which show and hide buttons reveal or conceal, plus its
 * attached images and law tags. The question arrives as a serializable extra, which onCreate reads
 * before filling the views. Before parsing, the answer HTML has its tabs removed and its list and
 * paragraph tags renamed, so LawTagHandler handles them and GlideImageGetter loads inline images.
 * Choosing a tag returns that tag's chapter and category ids as an OK result and closes the
 * screen. Tapping an image opens ImageViewerActivity.
 */
package com.lanrifen.features.law.reader.answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.parseAsHtml
import com.bumptech.glide.Glide
import com.lanrifen.R
import com.lanrifen.base.ExplanationClickListener
import com.lanrifen.databinding.ActivitySectionAnswerBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.law.qa.answer.ui.QuestionLawClickedListener
import com.lanrifen.features.law.qa.answer.ui.QuestionLawsAdapter
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.MobileQuestionTagDTO
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.image.ImageViewerActivity
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.infrastructure.extension.getVisible
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.ui.glide.GlideImageGetter
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.selectabletextview.LawTagHandler

class SectionAnswerActivity: IFabActivity<SectionAnswerActivity, ActivitySectionAnswerBinding, TemplateActivityBinding>(), ExplanationClickListener, QuestionLawClickedListener {

    companion object {
        /**
         * intent() stores the question under this key and onCreate reads it back, so build the
         * Intent with intent().
         */
        const val EXTRA_LAW_QUESTION = "SectionNotesActivity:EXTRA_LAW_QUESTION"

        fun intent(context: Context, question: MobileQuestionDTO) = Intent(context, SectionAnswerActivity::class.java).apply {
            putExtra(EXTRA_LAW_QUESTION, question)
        }
    }

    lateinit var question: MobileQuestionDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or has another type. This line must run first
        // because both populate methods read question.
        question = intent.getSerializableExtra(EXTRA_LAW_QUESTION) as MobileQuestionDTO

        populateQuestionAndAnswer()
        populateImages()
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_questions_and_answers)
    }

    private fun populateQuestionAndAnswer() {
        contentBinding.answerQuestionContentTv.text = question.question
        // Selection is switched off and LinkMovementMethod is installed so that taps on clickable
        // spans from LawTagHandler reach their handlers.
        contentBinding.answerHtmlContentTv.setTextIsSelectable(false)
        contentBinding.answerHtmlContentTv.movementMethod = LinkMovementMethod.getInstance()
        contentBinding.answerHtmlContentTv.linksClickable = true
        contentBinding.answerHtmlContentTv.isClickable = true

        // A null answer is parsed as an empty body.
        contentBinding.answerHtmlContentTv.text = provideSpannedContent(question.answer ?: "")

        // With no tags the button stays disabled, so this button never opens details for an empty
        // list.
        contentBinding.answerLawDetailsBtn.isEnabled = question.tags.isNotEmpty()
        contentBinding.answerLawDetailsBtn.setOnClickListener {
            openLawDetails()
        }
        contentBinding.answerQuestionTagsTv.text = question.getTagsAsSpannable(resources, false)

        contentBinding.answerShowBtn.setOnClickListener {
            contentBinding.answerHtmlContentTv.setVisible(true)
            updateAnswerButtonState()
        }
        contentBinding.answerHideBtn.setOnClickListener {
            contentBinding.answerHtmlContentTv.setVisible(false)
            updateAnswerButtonState()
        }

        // This initial call makes the buttons match the answer view's visibility from the layout.
        updateAnswerButtonState()
    }

    /**
     * Exactly one of the two buttons shows, always the opposite of the answer's visibility.
     */
    private fun updateAnswerButtonState() {
        contentBinding.answerShowBtn.setVisible(!contentBinding.answerHtmlContentTv.getVisible())
        contentBinding.answerHideBtn.setVisible(contentBinding.answerHtmlContentTv.getVisible())
    }

    private fun openLawDetails() {
        // A single tag returns at once. With several tags the user picks one in a bottom dialog,
        // whose adapter gets this activity as its listener.
        if (question.tags.size == 1) {
            onTagClicked(question.tags.first())
        }
        else {
            GenericBottomDialog(this)
                .withTitle(R.string.label_choose_law)
                .withAdapter(QuestionLawsAdapter(question.tags, this))
                .show()
        }
    }

    private fun provideSpannedContent(contentAsHtml: String): SpannableString {
        val rawHtml = "<html><body>" + contentAsHtml + "</body></html>"

        // The body wrapper and the stripped tabs apply before the tag renaming below.
        var cleanHtml = rawHtml.replace("[\t]".toRegex(), "")

        // Rename list and paragraph tags so that LawTagHandler handles them
        cleanHtml = cleanHtml
            .replace(Regex("(</?)p>"), "\$1ifab-p>")
            .replace("li>", "ifab-li>")
            .replace("ul>", "ifab-ul>")
            .replace("ol>", "ifab-ol>")
            .replace("™", "<ifab-sup>TM</ifab-sup>")

        // Here the renamed tags reach the handler: for example, <ul><li>a</li></ul> has become
        // <ifab-ul><ifab-li>a</ifab-li></ifab-ul>, because the plain replace also matches closing
        // tags.
        var spanned =  cleanHtml.parseAsHtml(
            tagHandler = LawTagHandler(resources, ChangelogDisplayMode.NORMAL_MODE,this@SectionAnswerActivity),
            imageGetter = GlideImageGetter(contentBinding.answerHtmlContentTv)
        )

        // The parsed Spanned is copied into a SpannableString, the type this method returns.
        return SpannableString(spanned)
    }

    private fun populateImages() {
        // Clearing first keeps repeated calls from adding duplicate image views. The container is
        // hidden when there are no images.
        contentBinding.answerExtraContainer.removeAllViews()
        contentBinding.answerExtraContainer.setVisible(question.images.isNotEmpty())

        val inflater = LayoutInflater.from(this)
        for (dto in question.images) {
            // The view is inflated without a parent, so it gets its layout params when addView
            // runs.
            val itemView = inflater.inflate(R.layout.item_section_image, null)
            itemView.setOnClickListener {
                // Each click handler captures its own dto, so it opens that image's URL and
                // caption.
                onImageClick(it.context, Uri.parse(dto.url), dto.caption)
            }
            itemView.findViewById<TextView>(R.id.sectionCaptionTv).text = dto.caption

            Glide.with(this)
                .asBitmap()
                .load(dto.url)
                .into(itemView.findViewById<ImageView>(R.id.sectionImageIv))
            contentBinding.answerExtraContainer.addView(itemView)
        }
    }

    override fun onTagClicked(tag: MobileQuestionTagDTO) {
        val resultIntent = Intent()
        resultIntent.putExtra("SectionNotesActivity:EXTRA_LAW_CHAPTER_ID", tag.lawChapterId)
        resultIntent.putExtra("SectionNotesActivity:EXTRA_LAW_CATEGORY_ID", tag.lawSectionCategoryId)

        // setResult only reaches a caller that started this screen for a result.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onExplanationClick(explanationText: String) {
    }

    /**
     * The caption may be null and is passed through unchanged.
     */
    private fun onImageClick(context: Context, sourceImg: Uri, caption: String?) {
        ImageViewerActivity.intent(context, sourceImg, caption).also { activity ->
            startActivity(activity)
        }
    }
}
