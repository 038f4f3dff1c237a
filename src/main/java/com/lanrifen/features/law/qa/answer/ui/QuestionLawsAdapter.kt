/*
 * Shows question tags in a RecyclerView, each row with the chapter header and title and the
 * section category name. Rows are built through a resolver registered for MobileQuestionTagDTO.
 * Tapping a row reports the tag to tagClickedListener and then asks selectedListener to close its
 * dialog. Both listeners are optional.
 */
package com.lanrifen.features.law.qa.answer.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.law.qa.domain.MobileQuestionTagDTO
import com.lanrifen.ui.dialog.OnItemListSelectedListener
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.ScreenTitleFactory

/**
 * Tags are handed to the base adapter once, at construction. The listener is a var, so it can be
 * swapped later.
 */
class QuestionLawsAdapter(tags: List<MobileQuestionTagDTO>, var tagClickedListener : QuestionLawClickedListener? = null): BaseRecycleAdapter() {
    var selectedListener: OnItemListSelectedListener? = null

    init {
        addAll(tags)
    }

    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> =
            when (itemClass) {
                // Only tag items are supported, and any other item class fails through error().
                MobileQuestionTagDTO::class.java -> ViewHolderResolver(R.layout.item_question_law, ::TagViewHolder, ::bindQuestionItem)
                else -> error("please specify resolver for class: $itemClass")
            }

    internal fun bindQuestionItem(holder: TagViewHolder, item: MobileQuestionTagDTO) {
        with(holder) {
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                tagClickedListener?.onTagClicked(item)
                // The tag is reported before the dialog is asked to close.
                selectedListener?.closeDialog()
            }
            chapterNameTv.text = ScreenTitleFactory.create(" - ", item.lawChapterHeader, item.lawChapterTitle)
            categoryNameTv.text = item.lawSectionCategoryName
        }
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chapterNameTv: TextView = itemView.findViewById(R.id.lawTagChapterNameTv)
        val categoryNameTv: TextView = itemView.findViewById(R.id.lawTagCategoryNameTv)
    }
}
