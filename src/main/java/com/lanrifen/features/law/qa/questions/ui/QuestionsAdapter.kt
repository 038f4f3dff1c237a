package com.lanrifen.features.law.qa.questions.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.databinding.ItemQuestionPopupBinding
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class QuestionsAdapter(
    val onShowDim: (Boolean) -> Unit,
    val onUnread: (MobileQuestionDTO) -> Unit,
    val onSave: (MobileQuestionDTO) -> Unit,
    val onUnsave: (MobileQuestionDTO) -> Unit,
) : BaseRecycleAdapter() {
    var questionClickedListener: QuestionClickedListener? = null
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when (itemClass) {
            MobileQuestionDTO::class.java -> ViewHolderResolver<QuestionViewHolder, MobileQuestionDTO>(
                R.layout.item_question,
                { QuestionViewHolder(it)
                },
                { holder, item ->
                    bindQuestionItem(holder, item)
                }
            )
            else -> throw IllegalStateException("please specify resolver for class: $itemClass")
        }
    }

    private fun bindQuestionItem(holder: QuestionViewHolder, item: MobileQuestionDTO) {
        val resources = holder.itemView.resources

        holder.itemView.setOnClickListener {
            questionClickedListener?.onAnswerClicked(item)
        }
        holder.questionValueTv.text = item.question.trim()
        holder.questionTagsTv.text = item.getTagsAsSpannable(resources, true)
        holder.questionValueTv.typeface = if (item.isRead) ResourcesCompat.getFont(
            holder.itemView.context,
            R.font.roag_light
        ) else ResourcesCompat.getFont(holder.itemView.context, R.font.roag_medium)
        holder.seeTheAnswerButton.visibility = if (item.isRead) GONE else VISIBLE
        holder.answerSeenButton.visibility = if (item.isRead) VISIBLE else GONE
        holder.answerSavedButton.visibility = if (item.isSaved) VISIBLE else GONE
        holder.answerSavedDot.visibility = if (item.isSaved) VISIBLE else GONE
    }

    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionValueTv: TextView = itemView.findViewById(R.id.questionContentTv)
        val questionMoreIcon: ImageView = itemView.findViewById(R.id.questionMoreIcon)
        val questionTagsTv: TextView = itemView.findViewById(R.id.questionTagsTv)
        val seeTheAnswerButton: TextView = itemView.findViewById(R.id.seeTheAnswerButton)
        val answerSeenButton: TextView = itemView.findViewById(R.id.answerSeenButton)
        val answerSavedButton: TextView = itemView.findViewById(R.id.answerSavedButton)
        val answerSavedDot: View = itemView.findViewById(R.id.answerSavedDot)

        init {
            questionMoreIcon.setOnClickListener { view ->
                showCustomPopup(view, adapterPosition)
            }
        }

        private fun showCustomPopup(view: View, position: Int) {
            val inflater = LayoutInflater.from(view.context)
            val popupView = ItemQuestionPopupBinding.inflate(inflater)
            val item = items[position] as MobileQuestionDTO

            val popupWindow = PopupWindow(
                popupView.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            onShowDim(true)
            popupWindow.setOnDismissListener {
                onShowDim(false)
            }

            popupWindow.elevation = 10f
            popupWindow.isOutsideTouchable = true

            popupView.btnPopupUnread.setOnClickListener {
                onUnread(item)
                popupWindow.dismiss()
            }
            popupView.btnPopupUnread.setVisible(item.isRead)

            popupView.btnPopupUnsave.setOnClickListener {
                onUnsave(item)
                popupWindow.dismiss()
            }
            popupView.btnPopupUnsave.setVisible(item.isSaved)

            popupView.btnPopupSave.setOnClickListener {
                onSave(item)
                popupWindow.dismiss()
            }
            popupView.btnPopupSave.setVisible(item.isSaved.not())

            popupWindow.showAsDropDown(view, 0, 0, Gravity.END)
        }

    }

}
