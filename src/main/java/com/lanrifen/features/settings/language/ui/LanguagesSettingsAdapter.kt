/*
 * Shows a settings list of language section headers, selectable law languages and a footer spacer
 * row, choosing a layout, holder and bind function for each item class in providerResolver. The
 * selected language is kept both as selectedLanguage and as tmpCheckedItem, the row view last
 * bound or clicked as selected. A row click changes that state directly on the views, without
 * rebinding, and notifies languageClickedListener. Each row also shows update, download or remove
 * buttons according to the language's download state, and forwards their taps to the same
 * listener.
 */
package com.lanrifen.features.settings.language.ui

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.features.tutorial.language.domain.LanguageSection
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.HawkManager

/**
 * selectedLanguage is compared to items only by code, so a different instance with the same code
 * still counts as selected.
 */
class LanguagesSettingsAdapter(var selectedLanguage: LawLanguage) :
    BaseRecycleAdapter() {

    var languageClickedListener: LanguageClickedListener? = null
    /**
     * Set in bindLanguageItem and onSelectedLanguage, so a later click can clear this row's
     * highlight and font.
     */
    private var tmpCheckedItem: View? = null

    /**
     * The match compares Class objects for equality, so the class passed in must be exactly one of
     * these three; any other class throws IllegalStateException through error().
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when (itemClass) {
            LawLanguage::class.java -> {
                ViewHolderResolver(
                    R.layout.item_language,
                    ::LanguageViewHolder, ::bindLanguageItem
                )
            }

            LanguageSection::class.java -> {
                ViewHolderResolver(
                    R.layout.item_language_header,
                    ::HeaderViewHolder, ::bindHeaderItem
                )
            }

            IFabFooterButtonSpaceItem::class.java -> {
                ViewHolderResolver(
                    R.layout.item_footer_button_space,
                    ::FooterViewHolder, ::bindFooterItem
                )
            }

            else -> error("please specify resolver for class: $itemClass")
        }
    }

    internal fun bindHeaderItem(holder: HeaderViewHolder, item: LanguageSection) {
        holder.label.text = item.message
    }

    internal fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.label.setText(item.textRes)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView = itemView.findViewById<TextView>(R.id.languageNameTv)
        val updateBtn: View = itemView.findViewById<View>(R.id.updateLanguageBtn)
        val downloadBtn: View = itemView.findViewById<View>(R.id.downloadLanguageBtn)
        val removeBtn: View = itemView.findViewById<View>(R.id.removeLanguageBtn)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.footer_button)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.languageHeaderNameTv)
    }

    internal fun bindLanguageItem(holder: LanguageViewHolder, item: LawLanguage) {

        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onSelectedLanguage(it, item)
        }

        holder.itemView.isSelected = item.code == selectedLanguage.code
        holder.languageName.text = item.name
        // A selected row gets the medium font except in the dark theme, where it keeps the same
        // light font as unselected rows.
        holder.languageName.typeface = if (holder.itemView.isSelected) {
            if (HawkManager.currentTheme != AppearanceMode.DARK){
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_medium)
            }else{
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_light)
            }
        } else {
            ResourcesCompat.getFont(holder.itemView.context, R.font.roag_light)
        }
        // When several rows are bound as selected, the last one bound wins.
        if (item.code == selectedLanguage.code) {
            tmpCheckedItem = holder.itemView
        }

        // update button
        holder.updateBtn.setVisible(shouldShowUpdateIcon(item))
        holder.updateBtn.setOnClickListener {
            languageClickedListener?.onUpdateLaw(item)
        }

        // download button
        holder.downloadBtn.setVisible(shouldShowDownloadIcon(item))
        holder.downloadBtn.setOnClickListener {
            languageClickedListener?.onDownloadLaw(item)

        }
        // remove button
        holder.removeBtn.setVisible(item.isDownloaded())
        holder.removeBtn.setOnClickListener {
            languageClickedListener?.onRemoveLaw(item)
        }
    }

    private fun shouldShowDownloadIcon(item: LawLanguage): Boolean {
        return !item.isDownloaded()
    }

    private fun shouldShowUpdateIcon(item: LawLanguage): Boolean {
        return item.isDownloaded() && item.isAvailableUpdate()
    }

    private fun onSelectedLanguage(itemView: View, newLanguage: LawLanguage) {
        // Tapping the language that is already selected does nothing and does not call the
        // listener.
        if (selectedLanguage.code == newLanguage.code) {
            return
        }
        // The new language is stored before the listener runs, so any rebind it triggers marks the
        // new row as selected.
        selectedLanguage = newLanguage
        languageClickedListener?.onLanguageClicked(newLanguage)
        // The previous row is reset to unselected and the light font here, instead of waiting for
        // a rebind.
        tmpCheckedItem?.isSelected = false
        tmpCheckedItem?.findViewById<TextView>(R.id.languageNameTv)?.typeface =
            ResourcesCompat.getFont(itemView.context, R.font.roag_light)
        itemView.isSelected = true
        // The font choice matches bindLanguageItem, so a row looks the same whether it was clicked
        // or bound.
        itemView.findViewById<TextView>(R.id.languageNameTv)?.typeface =
            if (itemView.isSelected) {
                if (HawkManager.currentTheme != AppearanceMode.DARK){
                    ResourcesCompat.getFont(itemView.context, R.font.roag_medium)
                } else{
                    ResourcesCompat.getFont(itemView.context, R.font.roag_light)
                }

            } else {
                ResourcesCompat.getFont(itemView.context, R.font.roag_light)
            }
        // This row becomes the one cleared on the next change of language.
        tmpCheckedItem = itemView
    }


}
