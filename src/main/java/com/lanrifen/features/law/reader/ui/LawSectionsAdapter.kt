/*
 * Shows law sections and static pages as vertically scrolling pages in a RecyclerView.
 * providerResolver picks a layout and bind method for each item class, and both bind methods fill
 * the shared LawSectionPageViewHolder. Section HTML goes through three steps: tag renaming and
 * HtmlCompat parsing, then clickable image spans, then note spans. The public lists and sets must
 * be filled before binding, because titles, favourite state and notes are looked up from them on
 * every bind. A single GestureDetector serves all rows and forwards double taps to noteListener.
 */
package com.lanrifen.features.law.reader.ui

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.base.ExplanationClickListener
import com.lanrifen.base.ImageClickListener
import com.lanrifen.base.NoteListener
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.image.ImageViewerActivity
import com.lanrifen.infrastructure.extension.fixTextSelection
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.LawSectionCategory
import com.lanrifen.model.LawSectionImage
import com.lanrifen.model.LawVolume
import com.lanrifen.model.NoteType
import com.lanrifen.model.StaticPage
import com.lanrifen.model.repository.LawSectionImageDao
import com.lanrifen.ui.glide.GlideImageGetter
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.ui.webview.ImageClickableSpan
import com.lanrifen.ui.webview.NoteSpan
import com.lanrifen.util.HawkManager
import com.lanrifen.util.selectabletextview.FloatingModeCallback
import com.lanrifen.util.selectabletextview.LawTagHandler
import com.jakewharton.rxbinding.view.RxView

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Adapter for the law reader pages; it also acts as the ImageClickListener passed to every
 * ImageClickableSpan it creates.
 */
class LawSectionsAdapter : BaseRecycleAdapter(), ImageClickListener {

    /**
     * Category ids that have questions; only hasQuestionForCategory reads this set.
     */
    var questionCategoryIds: Set<Long> = emptySet()

    /**
     * Read on each bind to set the favourite button's activated state, so a change shows only
     * after the row is bound again.
     */
    var favCategoryIds: MutableSet<Long> = LinkedHashSet()

    /**
     * Read by hasCommentNoteForCategory and, for normal-mode sections, by enrichWithNotes when a
     * row is bound.
     */
    var notes: MutableList<LawNote> = ArrayList()

    var volumes: List<LawVolume> = emptyList()

    var staticPages: List<StaticPage> = emptyList()

    /**
     * Looked up by id with firstOrNull when binding a section; an unmatched id leaves the subtitle
     * empty.
     */
    var chapters: List<LawChapter> = emptyList()

    /**
     * Looked up by id for the section title; an unmatched id leaves the title empty.
     */
    var categories: List<LawSectionCategory> = emptyList()

    var sections: List<LawSection> = emptyList()

    var noteListener: NoteListener? = null

    var explanation: ExplanationClickListener? = null

    /**
     * Queried once for each image span every time a section is bound.
     */
    private val imageDao: LawSectionImageDao =
        IFABApp.daggerComponent.database.lawSectionImageDao()

    /**
     * One detector shared by all holders; the touch listeners set in the bind methods feed it
     * events from both the page and the content text.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(IFABApp.application, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                noteListener?.onClickedScreen()
                return true
            }
        })

    /**
     * True when at least one note for the category has type COMMENT; other note types are ignored.
     */
    fun hasCommentNoteForCategory(lawCategoryId: Long): Boolean =
        notes.any { it.lawCategoryId == lawCategoryId && it.type == NoteType.COMMENT }

    fun hasQuestionForCategory(lawCategoryId: Long): Boolean = questionCategoryIds.contains(lawCategoryId)

    /**
     * Returns the position of the first section matching both ids, or -1 when none matches; static
     * pages never match.
     */
    fun findIndexFor(categoryId: Long, chapterId: Long): Int {
        return items.indexOfFirst {
            it is LawSection && it.lawCategoryId == categoryId && it.lawChapterId == chapterId
        }
    }

    /**
     * Matches on chapter only, so the result is the first section of that chapter in list order,
     * or -1.
     */
    fun findIndexForChapter(chapterId: Long): Int {
        return items.indexOfFirst {
            it is LawSection && it.lawChapterId == chapterId
        }
    }

    fun findIndexFor(staticPageId: Long): Int {
        return items.indexOfFirst {
            it is StaticPage && it.id == staticPageId
        }
    }

    override fun onImageClick(view: View, sourceImg: Uri, caption: String?) {
        view.context.startActivity(ImageViewerActivity.intent(view.context, sourceImg, caption))
    }

    /**
     * Both item classes share one holder class but use different layouts; any other ListItem class
     * fails at once with IllegalStateException.
     */
    protected override fun providerResolver(
        itemClass: Class<out ListItem>
    ): RecyclerViewHolderResolver<*, *> {
        if (itemClass == LawSection::class.java) {
            return ViewHolderResolver(
                R.layout.item_sections_content, ::LawSectionPageViewHolder, this::bindLawSectionItem
            )
        }
        if (itemClass == StaticPage::class.java) {
            return ViewHolderResolver(
                R.layout.item_static_sections_content,
                ::LawSectionPageViewHolder,
                this::bindStaticPage
            )
        }
        throw IllegalStateException("please specify resolver for class: $itemClass")
    }

    fun bindLawSectionItem(holder: LawSectionPageViewHolder, item: LawSection) {
        // The listener returns the detector's result, so a detected double tap consumes the event.
        holder.itemView.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }
        holder.htmlContentTv.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }
        // The tag holds the id of the item last bound to this holder. Scroll is reset to the top
        // only when the holder now shows a different item, so rebinding the same section keeps the
        // reader's position.
        val itemRebind = holder.htmlContentTv.getTag() == item.id
        if (itemRebind.not()) {
            (holder.itemView as NestedScrollView).scrollTo(0, 0)
        }
        holder.favBtn.isActivated = favCategoryIds.contains(item.lawCategoryId)
        holder.titleTv.text = categories.firstOrNull { it.id == item.lawCategoryId }?.provideDisplayTitle()
        holder.titleTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        holder.subtitleTv.text = chapters.firstOrNull { it.id == item.lawChapterId }?.provideDisplayTitle()
        holder.subtitleTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        holder.htmlContentTv.fixTextSelection(item.displayMode == ChangelogDisplayMode.DIFF_MODE)
        holder.htmlContentTv.text = provideSpannableContent(holder.htmlContentTv, item)
        holder.htmlContentTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        holder.htmlContentTv.customSelectionActionModeCallback =
            provideSelectionActions(holder.htmlContentTv, item)
        // Set after the content so the next bind can compare against this id.
        holder.htmlContentTv.tag = item.id
        refreshGalleryImages(holder.imagesContainer, item.images)
        // throttleFirst lets the first click through and drops further clicks in the following
        // second.
        RxView.clicks(holder.favBtn).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { noteListener?.onAddOrRemoveLawFromFav(item) }
    }

    /**
     * The order matters: image spans are added to the parsed HTML, then note text is searched in
     * that final string, so note offsets refer to the rendered text, not the raw HTML.
     */
    private fun provideSpannableContent(htmlContentTv: TextView, lawSection: LawSection): SpannableString {
        return enrichWithNotes(
            htmlContentTv, lawSection, enrichWithClickableImages(
                htmlContentTv, provideSpannedContent(
                    htmlContentTv, lawSection.content, lawSection.displayMode
                )
            )
        )
    }

    private fun provideSelectionActions(htmlContentTv: TextView, lawSection: LawSection): ActionMode.Callback {
        return FloatingModeCallback(lawSection, htmlContentTv, noteListener)
    }

    /**
     * Static pages get no note spans, no clickable-image step, no selection and no gallery, and
     * the favourite button is hidden. The subtitle is not set here.
     */
    fun bindStaticPage(holder: LawSectionPageViewHolder, item: StaticPage) {
        holder.itemView.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }
        holder.htmlContentTv.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }
        if (holder.htmlContentTv.getTag() != item.id) {
            (holder.itemView as NestedScrollView).scrollTo(0, 0)
        }
        holder.titleTv.text = item.title
        holder.titleTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        holder.htmlContentTv.setTextIsSelectable(false)
        holder.htmlContentTv.text = provideSpannedContent(
            holder.htmlContentTv, item.content, ChangelogDisplayMode.NORMAL_MODE
        )
        holder.htmlContentTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        holder.imagesContainer.hide()
        holder.favBtn.hide()
    }

    private fun provideSpannedContent(
        htmlContentTv: TextView, content: String, displayMode: ChangelogDisplayMode
    ): SpannableString {
        val handler = LawTagHandler(htmlContentTv.resources, displayMode, explanation)
        var getter = GlideImageGetter(htmlContentTv)
        var modifiedHtml = "<html><body>$content</body></html>"
        // Strips every tab character before parsing.
        modifiedHtml = modifiedHtml.replace(Regex("[\t]"), "")
        // Renaming p, li, ul and ol keeps HtmlCompat from handling them itself and passes them to
        // LawTagHandler as unknown tags. Both forms are rewritten, so "<p>"
        // becomes "<ifab-p>" and "</p>" becomes "</ifab-p>".
        modifiedHtml = modifiedHtml.replace(Regex("(</?)p>"), "$1ifab-p>")
        // A plain substring replace, so "<li>" becomes "<ifab-li>" and "</li>" becomes
        // "</ifab-li>". Only tags written with ">" straight after the name match.
        modifiedHtml = modifiedHtml.replace("li>", "ifab-li>")
        modifiedHtml = modifiedHtml.replace("ul>", "ifab-ul>")
        modifiedHtml = modifiedHtml.replace("ol>", "ifab-ol>")

        // replace ™ with a superscript TM tag
        modifiedHtml = modifiedHtml.replace("™", "<ifab-sup>TM</ifab-sup>")

        // Flag 0 is the legacy parsing mode. The getter loads img sources through Glide, and the
        // handler receives the renamed ifab- tags.
        val converted = HtmlCompat.fromHtml(modifiedHtml, 0, getter, handler)
        // Wrapping the result gives a SpannableString, which the later steps need so they can call
        // setSpan.
        return SpannableString(converted)
    }

    private fun enrichWithClickableImages(
        htmlContentTv: TextView, spannableContent: SpannableString
    ): SpannableString {
        // Each ImageSpan produced by the image getter gets a clickable span over the same
        // character range.
        for (span in spannableContent.getSpans(0, spannableContent.length, ImageSpan::class.java)) {
            val startIndex = spannableContent.getSpanStart(span)
            val endIndex = spannableContent.getSpanEnd(span)
            // A span without a source is looked up with an empty string.
            val sectionImg = imageDao.findOneByUrl(span.source ?: "")
            // The stored image's URI is preferred; otherwise the span's own source string is
            // parsed.
            val uri = sectionImg?.provideUri(htmlContentTv.context) ?: Uri.parse(span.source)
            spannableContent.setSpan(ImageClickableSpan(uri, this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableContent
    }

    private fun enrichWithNotes(
        textView: TextView, lawSection: LawSection, spannableContent: SpannableString
    ) = spannableContent.apply {
        // Notes are only attached in normal mode, so diff-mode sections show no note spans.
        if (lawSection.displayMode == ChangelogDisplayMode.NORMAL_MODE) {
            notes.filter {
                it.lawCategoryId == lawSection.lawCategoryId
            }.forEach {
                // indexOf finds only the first occurrence of the note's context text; a note whose
                // context is not in the rendered text is skipped.
                val index = this.indexOf(it.getNoteWithContext())
                if (index >= 0) {
                    // The span bounds are derived from the match position. For example, a context
                    // found at 120 gives offsets computed from 120, not from the start of the
                    // text.
                    val sIndex = it.calculateStartIndex(index)
                    val eIndex = it.calculateEndIndex(index)
                    val noteSpan = NoteSpan(textView.context, lawSection, it).also { span ->
                        span.noteListener = noteListener
                    }
                    // Each NoteSpan carries the section, the note and the current noteListener.
                    this.setSpan(noteSpan, sIndex, eIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun refreshGalleryImages(imagesContainer: LinearLayout, images: List<LawSectionImage>) {
        // Holders are reused, so views left by the previous item are removed before adding new
        // ones.
        imagesContainer.removeAllViews()
        val inflater = LayoutInflater.from(imagesContainer.context)
        // Only images flagged displayedInGallery get a tile. Each tile opens the image viewer with
        // the caption, and Glide loads the bitmap tied to the container's lifecycle.
        images.filter { it.displayedInGallery }.forEach { sectionImg ->
            val uri = sectionImg.provideUri(imagesContainer.context)
            val sectionImgContainer = inflater.inflate(R.layout.item_section_image, null)
            sectionImgContainer.setOnClickListener { onImageClick(it, uri, sectionImg.caption) }
            sectionImgContainer.findViewById<TextView>(R.id.sectionCaptionTv).text = sectionImg.caption
            imagesContainer.addView(sectionImgContainer)
            Glide.with(imagesContainer).asBitmap().load(uri)
                .into(sectionImgContainer.findViewById<ImageView>(R.id.sectionImageIv))
        }
    }

    /**
     * Used for both layouts, so each layout must contain all five ids. A missing view yields null
     * into a non-null property and fails when the holder is created.
     */
    class LawSectionPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val favBtn: View = itemView.findViewById(R.id.sectionFavBtn)

        val titleTv: TextView = itemView.findViewById(R.id.sectionTitleTv)

        val subtitleTv: TextView = itemView.findViewById(R.id.sectionSubtitle)

        val htmlContentTv: TextView = itemView.findViewById(R.id.sectionHtmlContentTv)

        val imagesContainer: LinearLayout = itemView.findViewById(R.id.sectionImagesContainer)

        init {
            // The reader text size is read once when the holder is created, not on each bind.
            htmlContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, HawkManager.currentReaderTextSize)
            htmlContentTv.highlightColor = ContextCompat.getColor(
                htmlContentTv.context, R.color.ifab_selectable_text_background
            )
            htmlContentTv.linksClickable = true
            htmlContentTv.isClickable = true
        }
    }
}
