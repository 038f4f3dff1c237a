/*
 * Shows a law changelog as a RecyclerView list that mixes chapter headers with change summaries,
 * picking a layout and binder for each item class. Chapter items also drive a sidebar index:
 * provideSideBarValues builds its labels, and findItemBySideBarText maps a chosen label back to a
 * list position. Summary rows pass taps to the listener given in the constructor, and each text
 * view takes its direction from LocaleHelper.
 */
package com.lanrifen.features.law.changelog.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.R
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.model.LawChangelogChapter
import com.lanrifen.model.LawChangelogSummary
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class LawChangelogAdapter(private val actionsListener: LawChangelogClickedListener) : BaseRecycleAdapter(){

    /**
     * Scans in list order and returns the first chapter whose sidebarText equals the argument
     * exactly. Returns -1 when no chapter matches; summary items are never compared.
     */
    fun findItemBySideBarText(sideBarIndex : String):Int {
        for (index in items.indices) {
            val item = items[index]
            if (item is LawChangelogChapter && item.sidebarText == sideBarIndex) {
                return index
            }
        }
        return -1
    }

    /**
     * Keeps duplicate labels, drops blank ones, and orders by sortOrder rather than list position.
     * Chapters with sortOrder 2 "B" and 1 "A" give ["A", "B"].
     */
    fun provideSideBarValues(): Array<String> {
        return items.filter { it is LawChangelogChapter && !it.sidebarText.isBlank() }
            .sortedBy { (it as LawChangelogChapter).sortOrder }
            .map { (it as LawChangelogChapter).sidebarText }.toTypedArray()
    }

    /**
     * Any item class other than the chapter and summary classes throws IllegalStateException, so
     * each new item type needs a branch here.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when (itemClass) {
            LawChangelogChapter::class.java -> ViewHolderResolver(
                R.layout.item_law_header,
                { v -> HeaderViewHolder(v) },
                { v: HeaderViewHolder, item: LawChangelogChapter ->
                    bindChangelogHeaderItem(v, item)
                }
            )
            LawChangelogSummary::class.java -> ViewHolderResolver(
                R.layout.item_law_change,
                { v -> ChangelogSummaryViewHolder(v) },
                { holder: ChangelogSummaryViewHolder, item: LawChangelogSummary ->
                    bindChangelogSummaryItem(holder, item)
                }
            )
            else -> throw IllegalStateException("please specify resolver for class: $itemClass")
        }
    }

    internal fun bindChangelogHeaderItem(holder: HeaderViewHolder, item: LawChangelogChapter) {
        val textView = holder.lawHeaderNameTv
        textView.text = item.chapterName
        textView.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
    }

    internal fun bindChangelogSummaryItem(holder: ChangelogSummaryViewHolder, item: LawChangelogSummary){
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener{
            actionsListener.onChangelogClicked(it.context, item)
        }
        val lawCategoryTv = holder.lawCategoryNameTv
        // Both texts are trimmed only for display.
        lawCategoryTv.text = item.categoryName.trim()
        lawCategoryTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
        val lawChangeTv = holder.lawChangelogTv
        lawChangeTv.text = item.changeSummary.trim()
        lawChangeTv.textDirection = LocaleHelper.getTextDirection(holder.itemView.context)
    }

    class ChangelogSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lawChangelogTv: TextView = itemView.findViewById(R.id.lawChangelogTv)
        val lawCategoryNameTv: TextView = itemView.findViewById(R.id.lawChangelogCategoryNameTv)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lawHeaderNameTv: TextView = itemView.findViewById(R.id.lawHeaderNameTv)
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val headerNameTv = header.findViewById<TextView>(R.id.lawHeaderNameTv)
        // The cast requires headerPosition to hold a chapter item; a summary there throws
        // ClassCastException.
        val item = getItem(headerPosition) as LawChangelogChapter
        headerNameTv.text = item.chapterName
        headerNameTv.textDirection = LocaleHelper.getTextDirection(header.context)
    }

}
