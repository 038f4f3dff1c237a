/*
 * Feeds a RecyclerView with three kinds of rows: language rows, section headers and a footer
 * button, each matched to a layout, holder and bind function by its item class. Language rows
 * follow `step`. In SELECT_MAIN_LANGUAGE they act as a single choice: a tap updates
 * `selectedMainLanguage`, tells `selectedListener`, and swaps selection with the view kept in
 * `tmpCheckedItem`. In any other step a tap toggles the row and its code in `selectedLanguages`.
 * `step` is read only at bind time, so rows already bound keep their old mode until they are
 * rebound.
 */
package com.lanrifen.features.tutorial.language.ui

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.features.tutorial.language.domain.LanguageInitStep
import com.lanrifen.features.tutorial.language.domain.LanguageSection
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.HawkManager

class LanguagesTutorialAdapter(
    var selectedMainLanguage: LawLanguage
) : BaseRecycleAdapter() {

    /**
     * View currently shown as the selected main language, so a new tap can unselect it without
     * rebinding the list; it is set during bind and after each accepted tap.
     */
    private var tmpCheckedItem: View? = null
    /**
     * Codes of the rows checked outside the main-language step; bind reads it to restore each
     * row's activated state after recycling.
     */
    var selectedLanguages = mutableSetOf<String>()
    var step = LanguageInitStep.SELECT_MAIN_LANGUAGE
    var selectedListener: LanguageSelectedListener? = null

    /**
     * Any item class without a branch here throws, so every class placed in the list needs a
     * resolver.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when (itemClass) {
            LawLanguage::class.java -> ViewHolderResolver(
                R.layout.item_tutorial_language, ::LanguageViewHolder,
                this::bindLanguageItem
            )
            LanguageSection::class.java -> ViewHolderResolver(
                R.layout.item_language_header, ::HeaderViewHolder,
                this::bindHeaderItem
            )
            IFabFooterButtonSpaceItem::class.java -> ViewHolderResolver(
                R.layout.item_footer_button_space,
                ::FooterViewHolder,
                this::bindFooterItem
            )
            else -> throw IllegalStateException("please specify resolver for class: $itemClass")
        }
    }

    private fun bindHeaderItem(holder: HeaderViewHolder, item: LanguageSection) {
        holder.languageSectionNameTv.text = item.message
    }

    private fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.templateButton.setText(item.textRes)
    }

    private fun bindLanguageItem(holder: LanguageViewHolder, item: LawLanguage) {
        when (step) {
            LanguageInitStep.SELECT_MAIN_LANGUAGE -> {
                // Rows are matched by language code, not by instance.
                holder.itemView.isSelected = selectedMainLanguage.code == item.code
                holder.itemView.setOnClickListener { view ->
                    onSelectedLanguage(view, item)
                }
                if (selectedMainLanguage.code == item.code) {
                    // Remembers this recycled view as the selected one so the next tap can clear
                    // it.
                    tmpCheckedItem = holder.itemView
                }
            }
            else -> {
                // Clearing selection makes provideTypeface pick the light font in this step.
                holder.itemView.isSelected = false
                holder.itemView.isActivated = selectedLanguages.contains(item.code)
                holder.itemView.setOnClickListener { view ->
                    onCheckedLanguage(view, item)
                }
            }
        }

        // Only one indicator shows for these two steps; any other step value hides both.
        holder.radioIv.setVisible(step == LanguageInitStep.SELECT_MAIN_LANGUAGE)
        holder.checkBoxIv.setVisible(step == LanguageInitStep.DOWNLOAD_LANGUAGE)
        holder.languageNameTv.text = item.name
        // Runs after isSelected is set above, because provideTypeface reads that flag.
        holder.languageNameTv.typeface = provideTypeface(holder.itemView)
    }

    private fun provideTypeface(itemView: View): Typeface? {
        // Medium only for a selected row outside the DARK theme; a selected row in dark theme
        // still gets the light font.
        return if (itemView.isSelected && HawkManager.currentTheme != AppearanceMode.DARK) {
            ResourcesCompat.getFont(itemView.context, R.font.roag_medium)
        } else {
            ResourcesCompat.getFont(itemView.context, R.font.roag_light)
        }
    }

    private fun onSelectedLanguage(itemView: View, newLanguage: LawLanguage) {
        // A tap on the row already selected is ignored, so the listener never gets the same old
        // and new language.
        if (itemView.isSelected) return
        val oldLanguage = selectedMainLanguage
        selectedMainLanguage = newLanguage
        // The listener is called before any view changes and gets both the old and the new
        // language.
        selectedListener?.onSelectedLanguage(oldLanguage, newLanguage)
        itemView.isSelected = true
        itemView.findViewById<TextView>(R.id.tutorialLanguageNameTv).typeface = provideTypeface(itemView)
        // The previous view is unselected and its font recomputed; this is skipped when no view
        // has been remembered.
        tmpCheckedItem?.isSelected = false
        tmpCheckedItem?.let { previous ->
            previous.findViewById<TextView>(R.id.tutorialLanguageNameTv).typeface = provideTypeface(previous)
        }
        tmpCheckedItem = itemView
    }

    private fun onCheckedLanguage(itemView: View, language: LawLanguage) {
        // Flips the row first, then mirrors the new state in the set by code, so repeated taps add
        // and remove the same entry.
        itemView.isActivated = !itemView.isActivated
        if (itemView.isActivated) {
            selectedLanguages.add(language.code)
        } else {
            selectedLanguages.remove(language.code)
        }
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageNameTv: TextView = itemView.findViewById(R.id.tutorialLanguageNameTv)
        val checkBoxIv: View = itemView.findViewById(R.id.tutorialLanguageSelectIndicatorIv)
        val radioIv: View = itemView.findViewById(R.id.tutorialLanguageRadioIndicatorIv)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val templateButton: Button = itemView.findViewById(R.id.footer_button)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageSectionNameTv: TextView = itemView.findViewById(R.id.languageHeaderNameTv)
    }

}
