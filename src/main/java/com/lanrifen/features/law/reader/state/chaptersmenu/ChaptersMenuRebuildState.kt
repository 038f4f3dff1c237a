/*
 * Rebuilds the law reader from loaded data in two steps. First it fills the pager adapter, in
 * order, with sections and static pages, walking volume, chapter and category order. Then it
 * builds a nested drawer menu of expandable rows on a background thread and swaps it in for a
 * spinner. Menu rows come from createMenuRow, whose title toggles its own ExpandableLayout.
 * Chapter, category and static page rows nest inside those layouts. Leaf clicks go through
 * changePage, which scrolls the pager to the index the adapter reports for the clicked ids.
 */
package com.lanrifen.features.law.reader.state.chaptersmenu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat

import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.isVisible
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawSection
import com.lanrifen.model.LawSectionCategory
import com.lanrifen.model.LawVolume
import com.lanrifen.model.StaticPage
import com.lanrifen.model.VolumeType
import com.lanrifen.ui.layout.expandable.ExpandableLayout
import com.lanrifen.ui.layout.expandable.OnExpansionUpdateListener
import com.lanrifen.ui.layout.progress.IFabProgressLayout
import com.lanrifen.ui.list.ListItem
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The maps are keyed by parent id: chapters and static pages by volume id, categories by chapter
 * id, sections by category id. A missing key yields an empty list through orEmpty, so that level
 * adds nothing.
 */
class ChaptersMenuRebuildState(
    private val volumes: List<LawVolume>,
    private val staticPagesMap: Map<Long, List<StaticPage>>,
    private val chaptersMap: Map<Long, List<LawChapter>>,
    private val categoriesMap: Map<Long, List<LawSectionCategory>>,
    private val sectionsMap: Map<Long, List<LawSection>>
) : AbstractLawSectionActivityState() {
    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)
        // The pager content must exist before the preselection below runs, because findIndexFor
        // searches the adapter; the menu is built asynchronously afterwards.
        recreateReaderContent()
        recreateReaderChaptersMenu()
        stateContext.preselectedPage?.apply {
            preselectReaderPage(this)
        }
    }

    private fun preselectReaderPage(preselectedPage: ReaderPage) {
        // A nonzero staticPageId selects a static page; otherwise the page is looked up by
        // category and chapter id.
        val index = if (preselectedPage.staticPageId != 0L) stateContext.lawsAdapter.findIndexFor(preselectedPage.staticPageId)
        else stateContext.lawsAdapter.findIndexFor(
            categoryId = preselectedPage.preselectedCategoryId,
            chapterId = preselectedPage.preselectedChapterId
        )
        // Jumps without smooth scrolling, so the reader opens directly on the page.
        stateContext.templateBinding.sectionsViewPager.setCurrentItem(index, false)
    }

    private fun recreateReaderContent() {
        // Both collections are cleared so that applying this state again does not append duplicate
        // pages or chapter ids.
        stateContext.lawsAdapter.clear()
        stateContext.lawChaptersIdsSupportedProgressBar.clear()

        volumes.sortedBy { it.sortOrder }.forEach { volume ->
            if (volume.type == VolumeType.CHAPTER) {
                val chapters = chaptersMap[volume.id].orEmpty().sortedBy { it.sortOrder }
                // Chapter order here matches the order later used for menu rows, so menu indexes
                // and pager pages line up.
                chapters.forEach { chapter ->
                    if (!volume.singleElement && !chapter.singleElement) {
                        // the progress bar is only offered for volumes with many chapters
                        if (chapters.size >= 17) {
                            // Ids are recorded in pager order. For example, a volume of 20
                            // multi-element chapters contributes 20 ids, while a volume of 16
                            // contributes none.
                            stateContext.lawChaptersIdsSupportedProgressBar.add(chapter.id)
                        }
                    }
                    // Sections are appended category by category, so each chapter's pages sit
                    // contiguously in the adapter.
                    categoriesMap[chapter.id].orEmpty().sortedBy { it.sortOrder }.forEach { category ->
                        stateContext.lawsAdapter.addAll(sectionsMap[category.id].orEmpty())
                    }
                }
            } else if (volume.type == VolumeType.STATIC_PAGE) {
                // Static pages are ordered by id, not by a sort order.
                staticPagesMap[volume.id].orEmpty().sortedBy { it.id }.forEach { staticPage ->
                    stateContext.lawsAdapter.add(staticPage)
                }
            }
        }

        // The seek bar gets one step per recorded chapter id, so 20 ids give a maximum of 19 and
        // positions 0 to 19.
        stateContext.templateBinding.lawProgressSeekBar.max = stateContext.lawChaptersIdsSupportedProgressBar.size - 1

        stateContext.templateBinding.sectionsViewPager.show()
    }

    private fun recreateReaderChaptersMenu() {
        // A zero height with weight 1 lets the spinner take the remaining height of the vertical
        // menu container.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            0, 1f
        )
        val progressLayout = IFabProgressLayout(stateContext, null).apply {
            isVisible = true
            setBackgroundColor(Color.TRANSPARENT)
        }
        stateContext.templateBinding.ifabSectionsMenu.apply {
            removeAllViews()
            addView(progressLayout, layoutParams)
        }
        // The aim button stays hidden until the real rows replace the spinner.
        stateContext.templateBinding.ifabMenuAimBtn.hide()
        // The subscription is disposed when the activity is destroyed, so the callback never adds
        // views to a destroyed activity.
        Observable.fromCallable {
            createVolumeRows()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
            .subscribe { rowsViews ->
                stateContext.templateBinding.ifabSectionsMenu.apply {
                    // This removes the spinner before the finished rows are added in volume order.
                    removeAllViews()
                    rowsViews.forEach {
                        addView(it)
                    }
                }
                stateContext.templateBinding.ifabMenuAimBtn.show()
                // Switching state lets the next state mark the menu row for the current page.
                stateContext.setState(ChaptersMenuSelectCurrentItemState())
            }
    }

    private fun createVolumeRows() : List<View> {
        val rowsContainers = mutableListOf<View>()
        val inflater = LayoutInflater.from(stateContext)

        // Every volume gets a top-level row. The volume with id 11 is handled separately in the
        // else branch.
        volumes.sortedBy { it.sortOrder }.forEach { lawVolume ->
            if (lawVolume.id != 11L) {
                val volumeRowView = createMenuRow(inflater, lawVolume).apply {
                    // The volume id tag lets rows be found by id later.
                    setTag(R.id.tag_law_volume_id, lawVolume.id)
                }

                if (lawVolume.type == VolumeType.CHAPTER) {
                    createChapterRows(inflater, lawVolume, volumeRowView)
                } else if (lawVolume.type == VolumeType.STATIC_PAGE) {
                    createStaticPagesRows(inflater, lawVolume, volumeRowView)
                }

                rowsContainers.add(volumeRowView)
            } else {
                // this volume's title opens a fixed page instead of expanding
                val legalInfoView = createMenuRow(inflater, lawVolume)
                createStaticPagesRows(inflater, lawVolume, legalInfoView)

                // This replaces the expand toggle set in createMenuRow and clears the arrow
                // drawable. Tapping navigates to the page looked up with category id 144 and
                // chapter id 45.
                legalInfoView.findViewById<TextView>(R.id.readerMenuTitleTv).apply {
                    setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    setOnClickListener {
                        changePage(stateContext.lawsAdapter.findIndexFor(144L, 45L))
                    }
                }
                rowsContainers.add(legalInfoView)
            }
        }

        return rowsContainers
    }

    /**
     * Adds chapter rows under the volume's expandable area and category rows under each chapter.
     * Only category rows navigate.
     */
    private fun createChapterRows(layoutInflater: LayoutInflater, lawVolume: LawVolume, volumeRowView: View) {
        val volumeContainerExpandable = volumeRowView.findViewById<ExpandableLayout>(R.id.readerMenuExpandableLayout)
        val chapters = chaptersMap[lawVolume.id].orEmpty().sortedBy { it.sortOrder }

        chapters.forEach { lawChapter ->
            val chapterRowView = createMenuRow(layoutInflater, lawChapter).apply {
                setTag(R.id.tag_law_chapter_id, lawChapter.id)
            }

            // only add sub rows if given chapter and volume has more than 1 chapter and category
            val categoryContainerExpandable = if (!lawVolume.singleElement && !lawChapter.singleElement) {
                volumeContainerExpandable.addView(chapterRowView)
                volumeContainerExpandable.show()
                chapterRowView.findViewById<ExpandableLayout>(R.id.readerMenuExpandableLayout)
            } else {
                // When the volume or the chapter is a single element, no chapter row is added, and
                // its categories attach directly under the volume row.
                volumeContainerExpandable
            }

            categoriesMap[lawChapter.id].orEmpty().sortedBy { it.sortOrder }.forEach { lawCategory ->
                val categoryRowView = createMenuRow(layoutInflater, lawCategory).apply {
                    setTag(R.id.tag_law_category_id, lawCategory.id)
                }

                categoryContainerExpandable.addView(categoryRowView)
                // A container is made visible as soon as it holds at least one row.
                categoryContainerExpandable.show()

                // This overrides the toggle listener from createMenuRow, so a category title
                // navigates instead of expanding.
                categoryRowView.findViewById<View>(R.id.readerMenuTitleTv).setOnClickListener {
                    changePage(stateContext.lawsAdapter.findIndexFor(lawCategory.id, lawChapter.id))
                }
            }
        }

    }

    /**
     * Adds static page rows under a volume. A single-element volume instead makes its own title
     * the link.
     */
    private fun createStaticPagesRows(layoutInflater: LayoutInflater, lawVolume: LawVolume, volumeRowView: View) {
        val categoryContainerExpandable = volumeRowView.findViewById<ExpandableLayout>(R.id.readerMenuExpandableLayout)
        val staticPages = staticPagesMap[lawVolume.id].orEmpty().sortedBy { it.id }

        staticPages.forEach { staticPage ->
            // only add sub rows if given volume has more than 1 static page
            if (!lawVolume.singleElement) {
                val staticPageRowView = createMenuRow(layoutInflater, staticPage).apply {
                    setTag(R.id.tag_law_static_page_id, staticPage.id)
                }

                categoryContainerExpandable.addView(staticPageRowView)
                categoryContainerExpandable.show()

                staticPageRowView.findViewById<View>(R.id.readerMenuTitleTv).setOnClickListener {
                    changePage(stateContext.lawsAdapter.findIndexFor(staticPage.id))
                }
            } else {
                // Each iteration overwrites the tag and the listener, so the last page in id order
                // is the one that stays.
                volumeRowView.setTag(R.id.tag_law_static_page_id, staticPage.id)
                volumeRowView.findViewById<View>(R.id.readerMenuTitleTv).setOnClickListener {
                    changePage(stateContext.lawsAdapter.findIndexFor(staticPage.id))
                }
            }

        }
    }

    /**
     * Closes the drawer first, then animates the pager to the target page.
     */
    private fun changePage(pageIndex: Int) {
        stateContext.templateBinding.ifabDrawerLayout.closeDrawer(GravityCompat.START)
        stateContext.templateBinding.sectionsViewPager.setCurrentItem(pageIndex, true)
        // Re-entering the selection state refreshes which menu row is marked as current.
        stateContext.setState(ChaptersMenuSelectCurrentItemState())
    }

    private fun createMenuRow(inflater: LayoutInflater, listItem: ListItem): View {
        // The view is inflated without a parent, so its layout params are assigned when a
        // container adds it.
        val menuRowView = inflater.inflate(R.layout.item_reader_chapter_menu, null)
        val expandableContainer = menuRowView.findViewById<ExpandableLayout>(R.id.readerMenuExpandableLayout)
        val titleTextView = menuRowView.findViewById<TextView>(R.id.readerMenuTitleTv)

        // The activated state drives the arrow and the expansion together. Each tap flips both.
        titleTextView.setOnClickListener {
            it.isActivated = !it.isActivated
            expandableContainer.toggle(it.isActivated)
        }

        // This keeps the title's activated state in step when the layout expands or collapses by
        // other means.
        expandableContainer.expansionUpdateListener = OnExpansionUpdateListener {
            titleTextView.isActivated = expandableContainer.isExpanded
        }

        if (listItem is LawVolume) {
            titleTextView.text = listItem.title
            titleTextView.typeface = ResourcesCompat.getFont(stateContext, R.font.roag_medium)
            // The left padding is replaced with the end padding value, so volume titles are padded
            // evenly on both sides.
            titleTextView.setPadding(titleTextView.paddingEnd, titleTextView.paddingTop, titleTextView.paddingEnd, titleTextView.paddingBottom)
            // A single static page volume never expands, so its arrow drawable is removed.
            if (listItem.singleElement && listItem.type == VolumeType.STATIC_PAGE) {
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
        } else if (listItem is LawChapter) {
            titleTextView.text = listItem.provideDisplayTitle()
            titleTextView.typeface = ResourcesCompat.getFont(stateContext, R.font.roag_medium)
        } else if (listItem is LawSectionCategory) {
            titleTextView.text = listItem.provideDisplayTitle()
            // Category and static page rows are leaves, so they show no arrow.
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        } else if (listItem is StaticPage) {
            titleTextView.text = listItem.title
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

        return menuRowView
    }
}
