/*
 * Builds and binds the question filter list. refresh wraps the caller's section items in fixed
 * rows (sort order, unread and saved toggles, law changes, laws of the game, an "all" row and a
 * footer) and passes the full list to BaseRecycleAdapter. providerResolver maps each item class to
 * a layout, a view holder and one of the bind methods. Each filter-row click changes the shared
 * QuestionsFilter, informs noteSelectedListener and calls notifyDataSetChanged. Every row then
 * re-reads its state from the filter, which is how chapter and section rows appear or vanish.
 */
package com.lanrifen.features.law.qa.filter.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.qa.domain.QuestionSortDirection
import com.lanrifen.features.law.qa.domain.QuestionsAllFilter
import com.lanrifen.features.law.qa.domain.QuestionsAllSavedFilter
import com.lanrifen.features.law.qa.domain.QuestionsAllUnreadFilter
import com.lanrifen.features.law.qa.domain.QuestionsDivider
import com.lanrifen.features.law.qa.domain.QuestionsFilter
import com.lanrifen.features.law.qa.domain.QuestionsFiltersHeader
import com.lanrifen.features.law.qa.domain.QuestionsLawChangesFilter
import com.lanrifen.features.law.qa.domain.QuestionsLawChapterFilter
import com.lanrifen.features.law.qa.domain.QuestionsLawsOfTheGameFilter
import com.lanrifen.features.law.qa.domain.QuestionsSectionFilter
import com.lanrifen.features.law.qa.domain.QuestionsSorter
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

/**
 * The two constructor objects are changed in place by row clicks, so anything else holding the
 * same instances sees those changes.
 */
class QuestionFilterAdapter(val questionsFilter: QuestionsFilter, val questionsSorter: QuestionsSorter) : BaseRecycleAdapter() {

    /**
     * Called after each filter toggle; sort button clicks never call it. While it is null, clicks
     * still change the filter but no one is notified.
     */
    var noteSelectedListener: QuestionSelectedListener? = null
    /**
     * Read once when the adapter is built. Only the law-changes row uses it, for its versionYear.
     */
    private val currentLang = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    override fun refresh(items: List<ListItem>) {
        val finalItems: MutableList<ListItem> = mutableListOf()
        // Only QuestionsSectionFilter items are handed to the filter, deduplicated into a set.
        // Items of other types are not passed here but are still listed at the position after the
        // "all" row.
        questionsFilter.refreshFilterableSectionItems(items.filterIsInstance(QuestionsSectionFilter::class.java).toMutableSet())

        finalItems.add(QuestionsFiltersHeader(R.string.label_questions_sort_by))
        finalItems.add(questionsSorter)

        finalItems.add(QuestionsAllUnreadFilter(questionsFilter.allUnread))
        finalItems.add(QuestionsAllSavedFilter(questionsFilter.allSaved))

        finalItems.add(QuestionsFiltersHeader(R.string.label_select_section_chapter))
        finalItems.add(QuestionsLawChangesFilter(questionsFilter.lawChanges))
        finalItems.add(QuestionsLawsOfTheGameFilter(questionsFilter.lawsOfTheGame))
        finalItems.add(QuestionsDivider())
        // The second argument is the incoming item count plus one. For example, 5 section items
        // give 6.
        finalItems.add(QuestionsAllFilter(questionsFilter.selected.size, items.size + 1))
        // Caller items keep their given order and sit between the "all" row and the footer.
        finalItems.addAll(items)
        finalItems.add(IFabFooterButtonSpaceItem(R.string.btn_apply_filter))


        // The order of finalItems is the display order: header, sorter, unread, saved, header, law
        // changes, laws of the game, divider, all, caller items, footer.
        super.refresh(finalItems)
    }

    /**
     * Classes are compared exactly, so a subclass does not match its parent's branch. Any class
     * without a branch makes error throw an IllegalStateException, so each new item type given to
     * refresh needs its own branch here.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when {
            itemClass == QuestionsLawChapterFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_filter, ::LawViewHolder, ::bindLawFilterItem)
            itemClass == QuestionsSectionFilter::class.java ->
                ViewHolderResolver(R.layout.item_chapter_question_filter, ::LawViewHolder, ::bindSectionFilterItem)
            itemClass == QuestionsAllFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_filter, ::LawViewHolder, ::bindAllFilterItem)
            itemClass == QuestionsAllUnreadFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_filter, ::LawViewHolder, ::bindAllUnreadFilterItem)
            itemClass == QuestionsAllSavedFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_filter, ::LawViewHolder, ::bindAllSavedFilterItem)
            itemClass == QuestionsLawChangesFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_radio_filter, ::LawViewHolder, ::bindLawChangesFilterItem)
            itemClass == QuestionsLawsOfTheGameFilter::class.java ->
                ViewHolderResolver(R.layout.item_question_radio_filter, ::LawViewHolder, ::bindLawsOfTheGameFilterItem)
            itemClass == QuestionsDivider::class.java ->
                ViewHolderResolver(R.layout.item_filter_divider, ::DividerViewHolder, ::bindDivider)
            itemClass == QuestionsSorter::class.java ->
                ViewHolderResolver(R.layout.item_questions_sort_order, ::SortViewHolder, ::bindSortItem)
            itemClass == QuestionsFiltersHeader::class.java ->
                ViewHolderResolver(R.layout.item_filter_header, ::HeaderViewHolder, ::bindHeaderItem)
            itemClass == IFabFooterButtonSpaceItem::class.java ->
                ViewHolderResolver(R.layout.item_footer_button_space, ::FooterViewHolder, ::bindFooterItem)
            else -> error("please specify resolver for class: $itemClass")
        }
    }

    private fun bindHeaderItem(holder: HeaderViewHolder, item: QuestionsFiltersHeader) {
        holder.labelTv.setText(item.name)
    }

    private fun bindLawFilterItem(holder: LawViewHolder, item: QuestionsLawChapterFilter) {
        holder.itemView.checkIfEnabled()
        // A chapter row is activated when the filter holds its chapter id, wrapped as a
        // one-element list.
        holder.itemView.isActivated = questionsFilter.containsLawChapterId(listOf(item.lawChapterId))
        holder.filterNameTv.text = item.name
        holder.filterNameTv.isAllCaps = true
        // The new state is the inverse of the row's current activated state. The full rebind is
        // needed because section rows also count as activated when their chapter is selected.
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeLawFilter(item, !view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    // Chapter and section rows are only shown while the laws-of-the-game filter is on.
    private fun View.checkIfEnabled() {
        // When the laws-of-the-game filter is off, the row is faded, disabled together with its
        // children and hidden.
        when (questionsFilter.lawsOfTheGame) {
            false -> {
                this.alpha = 0.4f
                setAllEnabled(false)

                // GONE plus zero-size layout params collapse the row so the list leaves no gap for
                // it.
                this.visibility = View.GONE
                this.layoutParams = RecyclerView.LayoutParams(0, 0)

            }
            // The visible branch restores every property the hidden branch changed, because a
            // bound view may still carry the hidden state from an earlier bind.
            true -> {
                this.alpha = 1f
                setAllEnabled(true)
                this.visibility = View.VISIBLE
                this.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            }
        }
    }

    private fun bindSectionFilterItem(holder: LawViewHolder, item: QuestionsSectionFilter) {
        holder.itemView.checkIfEnabled()
        // A section shows as selected if either its own section id or its parent chapter id is in
        // the filter. For example, selecting a chapter lights up all of that chapter's section
        // rows.
        holder.itemView.isActivated = questionsFilter.containsSectionId(listOf(item.lawSectionId)) || questionsFilter.containsLawChapterId(listOf(item.lawChapterId))

        holder.filterNameTv.text = item.name
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeSectionFilter(item, !view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    private fun bindAllUnreadFilterItem(holder: LawViewHolder, item: QuestionsAllUnreadFilter) {
        holder.itemView.isActivated = questionsFilter.allUnread

        // Visibility, alpha, enabled state and layout params are set to their visible values here,
        // so this row shows whatever state the view had before.
        holder.itemView.alpha = 1f
        holder.itemView.setAllEnabled(true)
        holder.filterNameTv.isAllCaps = true
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        holder.filterNameTv.setText(R.string.label_all_unread)
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeAllUnreadFilter(!view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    /**
     * Same steps as the unread row, driven by allSaved and changeAllSavedFilter.
     */
    private fun bindAllSavedFilterItem(holder: LawViewHolder, item: QuestionsAllSavedFilter) {
        holder.itemView.isActivated = questionsFilter.allSaved

        holder.itemView.alpha = 1f
        holder.itemView.setAllEnabled(true)
        holder.filterNameTv.isAllCaps = true
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        holder.filterNameTv.setText(R.string.label_all_saved)
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeAllSavedFilter(!view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    private fun bindLawChangesFilterItem(holder: LawViewHolder, item: QuestionsLawChangesFilter) {
        holder.itemView.isActivated = questionsFilter.lawChanges

        holder.filterNameTv.isAllCaps = true
        // The literal "{VERSION_YEAR}" in the label is replaced with the current language's
        // versionYear. If the string lacks the placeholder, the text stays unchanged.
        holder.filterNameTv.text = holder.itemView.context.getString(R.string.label_law_changes).replace("{VERSION_YEAR}", currentLang.versionYear)
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeLawChangesFilter(!view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    private fun bindLawsOfTheGameFilterItem(holder: LawViewHolder, item: QuestionsLawsOfTheGameFilter) {
        // After this row is clicked, notifyDataSetChanged reruns checkIfEnabled on the chapter,
        // section and "all" rows, which shows or hides them.
        holder.itemView.isActivated = questionsFilter.lawsOfTheGame

        holder.filterNameTv.setText(R.string.label_laws_of_the_game_filter)
        holder.filterNameTv.isAllCaps = true
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeLawsOfTheGameFilter(!view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    private fun bindAllFilterItem(holder: LawViewHolder, item: QuestionsAllFilter) {
        holder.itemView.checkIfEnabled()
        // Activation comes from isAllSelected. A click passes the inverse to changeAllFilter and
        // then rebinds everything.
        holder.itemView.isActivated = questionsFilter.isAllSelected()
        holder.filterNameTv.setText(R.string.label_all)
        holder.filterNameTv.isAllCaps = true
        holder.itemView.setOnClickListener { view ->
            questionsFilter.changeAllFilter(!view.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(questionsFilter)
            notifyDataSetChanged()
        }
    }

    /**
     * A button is activated only when direction matches it, so any other direction value leaves
     * both buttons off.
     */
    private fun bindSortItem(holder: SortViewHolder, item: QuestionsSorter) {
        holder.newestBtn.isActivated = questionsSorter.direction == QuestionSortDirection.DESC
        holder.byLawsBtn.isActivated = questionsSorter.direction == QuestionSortDirection.BY_LAWS

        // Sort clicks set the direction and flip both buttons directly. They call neither
        // notifyDataSetChanged nor the listener.
        holder.newestBtn.setOnClickListener {
            questionsSorter.direction = QuestionSortDirection.DESC
            holder.newestBtn.isActivated = true
            holder.byLawsBtn.isActivated = false
        }

        holder.byLawsBtn.setOnClickListener {
            questionsSorter.direction = QuestionSortDirection.BY_LAWS
            holder.byLawsBtn.isActivated = true
            holder.newestBtn.isActivated = false
        }
    }

    /**
     * The footer text comes from the item's string resource.
     */
    private fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.label.setText(item.textRes)
    }

    /**
     * The divider has no data; its layout alone draws it.
     */
    private fun bindDivider(holder: DividerViewHolder, item: QuestionsDivider) {
    }

    /**
     * Used for the chapter, section, all, unread, saved, law-changes and laws-of-the-game rows.
     * Every layout bound to it must contain lawFilterNameTv, or assigning the null lookup to this
     * non-null property throws when the holder is created.
     */
    class LawViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterNameTv: TextView = itemView.findViewById(R.id.lawFilterNameTv)
    }

    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both ids must exist in the sort-order layout, or creating the holder throws for the same
         * reason.
         */
        val newestBtn: Button = itemView.findViewById(R.id.questionsSortByNewest)
        val byLawsBtn: Button = itemView.findViewById(R.id.questionsSortByLaws)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.footer_button)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelTv: TextView = itemView.findViewById(R.id.labelTv)
    }
}

// Enables or disables the view together with all of its descendants.
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Recursion stops at views that are not ViewGroups. The depth follows the nesting depth of the
    // view tree.
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setAllEnabled(enabled)
        }
    }
}
