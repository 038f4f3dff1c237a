/*
 * Brings the sections menu, diff button, chapter slider and saved last page in line with the page
 * the view pager currently shows. On each application it first collects the categories that have
 * comment notes, which setupSelectionInRow reads for the note indicators. It then branches on the
 * page type. A law section marks its category rows, refreshes the diff button and slider, and
 * saves its chapter and category. A static page marks its own row, hides the button and slider,
 * and saves its id. The options menu is invalidated in every case.
 */
package com.lanrifen.features.law.reader.state.chaptersmenu

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lanrifen.R
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.infrastructure.extension.children
import com.lanrifen.infrastructure.extension.invisible
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.NoteType
import com.lanrifen.model.StaticPage
import com.lanrifen.util.HawkManager

class ChaptersMenuSelectCurrentItemState : AbstractLawSectionActivityState() {
    /**
     * Category ids having at least one comment note; rebuilt from the adapter's notes on every
     * application.
     */
    private var categoriesWithCommentNotes: List<Long> = listOf()

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)
        categoriesWithCommentNotes = stateContext.lawsAdapter.notes
            .filter { it.type == NoteType.COMMENT }
            .map(LawNote::lawCategoryId)

        // getOrNull yields null for an out-of-range index, so neither branch runs and only the
        // options menu is invalidated.
        val currentPage =
            stateContext.lawsAdapter.items.getOrNull(stateContext.templateBinding.sectionsViewPager.currentItem)
        if (currentPage is LawSection) {
            selectLawPage(currentPage)
            refreshChangesFab(currentPage)
            refreshReaderProgress(currentPage)
            HawkManager.lastReaderPage = ReaderPage(currentPage.lawChapterId, currentPage.lawCategoryId)
        } else if (currentPage is StaticPage) {
            selectStaticPage(currentPage)
            hideChangesFab()
            hideProgressBar()
            HawkManager.lastReaderPage = ReaderPage(staticPageId = currentPage.id)
        }
        stateContext.invalidateOptionsMenu()
    }

    /**
     * A row is selected only when its tag under tagId equals lawId. Rows without that tag compare
     * null and stay unselected, so callers pass -1 for them. The note indicator shows when
     * checkNote is set and the tag is a commented category. The title is medium when the row is
     * selected or checkFontTypeface is false, otherwise light. For example, lawId 7 makes a row
     * tagged 7 selected and medium, and a row tagged 8 light.
     */
    private fun setupSelectionInRow(
        itemRow: View,
        tagId: Int,
        lawId: Long,
        checkNote: Boolean,
        checkFontTypeface: Boolean
    ) {
        itemRow.isSelected = itemRow.getTag(tagId) == lawId

        itemRow.findViewById<View>(R.id.readerMenuNoteIndicator).setVisible(
            checkNote && categoriesWithCommentNotes.contains(itemRow.getTag(tagId))
        )

        itemRow.findViewById<TextView>(R.id.readerMenuTitleTv).typeface =
            if (itemRow.isSelected || !checkFontTypeface) {
                ResourcesCompat.getFont(stateContext, R.font.roag_medium)
            } else ResourcesCompat.getFont(stateContext, R.font.roag_light)
    }

    private fun selectLawPage(lawPage: LawSection) {
        if (stateContext.templateBinding.ifabSectionsMenu.childCount <= 1) return
        // Top-level rows are always deselected for law pages. Nested rows are matched by category
        // id.
        stateContext.templateBinding.ifabSectionsMenu.children.forEach { level1 ->
            level1.isSelected = false
            level1.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level2 ->
                if (level2.getTag(R.id.tag_law_category_id) != null) {
                    setupSelectionInRow(level2, R.id.tag_law_category_id, lawPage.lawCategoryId, true, true)
                } else {
                    // Rows without a category tag are never selected. They get the medium font
                    // when they carry a chapter tag and the light font otherwise.
                    setupSelectionInRow(
                        level2,
                        R.id.tag_law_category_id,
                        -1,
                        true,
                        level2.getTag(R.id.tag_law_chapter_id) == null
                    )
                }
                level2.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level3 ->
                    setupSelectionInRow(level3, R.id.tag_law_category_id, lawPage.lawCategoryId, true, true)
                }
            }
        }
    }

    /**
     * Static rows are matched by static page id. Top-level rows always keep the medium font, and
     * the rows outside the match show no note indicator, since they look up a static tag.
     */
    private fun selectStaticPage(staticPage: StaticPage) {
        if (stateContext.templateBinding.ifabSectionsMenu.childCount <= 1) return
        stateContext.templateBinding.ifabSectionsMenu.children.forEach { level1 ->
            if (level1.getTag(R.id.tag_law_static_page_id) != null) {
                setupSelectionInRow(level1, R.id.tag_law_static_page_id, staticPage.id, false, false)
            } else {
                setupSelectionInRow(level1, R.id.tag_law_static_page_id, -1, true, false)
            }
            level1.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level2 ->
                if (level2.getTag(R.id.tag_law_static_page_id) != null) {
                    setupSelectionInRow(level2, R.id.tag_law_static_page_id, staticPage.id, false, true)
                } else {
                    setupSelectionInRow(
                        level2,
                        R.id.tag_law_category_id,
                        -1,
                        true,
                        level2.getTag(R.id.tag_law_chapter_id) == null
                    )
                }
                // Third-level rows are always cleared and set light, since they never hold static
                // pages here.
                level2.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level3 ->
                    level3.isSelected = false
                    level3.findViewById<TextView>(R.id.readerMenuTitleTv).typeface =
                        ResourcesCompat.getFont(stateContext, R.font.roag_light)
                }
            }
        }
    }

    /**
     * Chapters outside the slider's list hide it. For the list [10, 20, 30] and chapter 20, the
     * index is 1, the label reads 2/3 and the progress is 1.
     */
    private fun refreshReaderProgress(lawSection: LawSection) {
        if (!stateContext.lawChaptersIdsSupportedProgressBar.contains(lawSection.lawChapterId)) {
            hideProgressBar()
            return
        }
        val chapterIndex = stateContext.lawChaptersIdsSupportedProgressBar.indexOf(lawSection.lawChapterId)
        val chapterCount = stateContext.lawChaptersIdsSupportedProgressBar.size

        stateContext.templateBinding.lawProgressValueTv.text = "${chapterIndex + 1}/$chapterCount"
        stateContext.templateBinding.lawProgressValueTv.show()
        // The old listener is removed before progress is set, so the programmatic change does not
        // trigger the navigation below.
        stateContext.templateBinding.lawProgressSeekBar.setOnSeekBarChangeListener(null)
        stateContext.templateBinding.lawProgressSeekBar.progress = chapterIndex
        stateContext.templateBinding.lawProgressSeekBar.show()

        stateContext.templateBinding.lawProgressSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Maps the slider position to a chapter id, then to the adapter page index, and moves
            // the view pager there.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val chapterId = stateContext.lawChaptersIdsSupportedProgressBar[progress]
                val categoryIndex = stateContext.lawsAdapter.findIndexForChapter(chapterId)
                stateContext.templateBinding.sectionsViewPager.currentItem = categoryIndex
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Shows the slider onboarding hint, then records it as shown.
        IFabOnbording.READER_SLIDER_NAVIGATION.showOnlyOnce(stateContext)
        HawkManager.markOnbordingAsShown(IFabOnbording.READER_SLIDER_NAVIGATION)
    }

    private fun hideProgressBar() {
        stateContext.templateBinding.lawProgressValueTv.invisible()
        stateContext.templateBinding.lawProgressSeekBar.invisible()
        // Detaching the listener keeps the hidden slider from moving the view pager.
        stateContext.templateBinding.lawProgressSeekBar.setOnSeekBarChangeListener(null)
    }

    /**
     * The diff button appears only for sections with an explanation. It is activated in diff mode,
     * and its icon comes from the display mode.
     */
    private fun refreshChangesFab(lawSection: LawSection) {
        if (!lawSection.hasExplanation()) {
            hideChangesFab()
            return
        }

        stateContext.templateBinding.ifabSectionsDiffBtn.isActivated =
            lawSection.displayMode == ChangelogDisplayMode.DIFF_MODE
        stateContext.templateBinding.ifabSectionsDiffBtn.setImageResource(lawSection.displayMode.image)
        stateContext.templateBinding.ifabSectionsDiffBtn.show()
    }

    private fun hideChangesFab() {
        stateContext.templateBinding.ifabSectionsDiffBtn.hide()
    }
}
