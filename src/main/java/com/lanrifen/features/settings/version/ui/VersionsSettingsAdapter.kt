/*
 * A RecyclerView adapter for a settings list that shows message labels, law versions and a footer
 * space item, with one version selected at a time. providerResolver maps each item class to a
 * layout, a view holder constructor and a bind function, and fails for any other class.
 * selectedVersion and tmpCheckedItem are shared state: binding marks the row whose id matches
 * selectedVersion and remembers its view. A click updates selectedVersion, tells
 * versionClickedListener, then restyles the old and new row views directly rather than rebinding.
 */
package com.lanrifen.features.settings.version.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.features.settings.menu.domain.SettingsMessageLabel
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.HawkManager

class VersionsSettingsAdapter(var selectedVersion: LawVersion) : BaseRecycleAdapter() {

    /**
     * View of the row currently shown as selected, kept so a click can clear it without a rebind.
     */
    private var tmpCheckedItem: View? = null
    var versionClickedListener: VersionClickedListener? = null

    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> =
        when (itemClass) {
            SettingsMessageLabel::class.java -> ViewHolderResolver(
                R.layout.item_settings_message,
                ::LabelViewHolder,
                ::bindLabelItem
            )
            LawVersion::class.java -> ViewHolderResolver(
                R.layout.item_season,
                ::LanguageViewHolder,
                ::bindLanguageItem
            )
            IFabFooterButtonSpaceItem::class.java -> ViewHolderResolver(
                R.layout.item_footer_button_space, ::FooterViewHolder, ::bindFooterItem
            )
            else -> error("please specify resolver for class: $itemClass")
        }

    fun bindLabelItem(holder: LabelViewHolder, item: SettingsMessageLabel) {
        holder.label.setText(item.label)
    }

    fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.label.setText(item.textRes)
    }

    fun bindLanguageItem(holder: LanguageViewHolder, item: LawVersion) {
        // Set on every bind, so a recycled view always triggers the item it was last bound to.
        holder.itemView.setOnClickListener { onSelectedVersion(it, item) }
        holder.itemView.isSelected = item.id == selectedVersion.id
        // The year is put in place of the {VERSION_YEAR} placeholder in the string resource, e.g.
        // year 2021 makes the placeholder read 2021.
        holder.versionNameTv.text = holder.itemView.context.getString(R.string.label_season_with_year).replace("{VERSION_YEAR}",item.year)
        // Medium font only when the row is selected and the theme is not DARK, so a selected row
        // in DARK keeps the light font.
        holder.versionNameTv.typeface =
            if (holder.itemView.isSelected && HawkManager.currentTheme != AppearanceMode.DARK) {
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_medium)
            } else
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_light)

        // Only the row matching selectedVersion becomes the remembered view, so rows bound later
        // do not overwrite it.
        if (item.id == selectedVersion.id)
            tmpCheckedItem = holder.itemView
    }

    private fun onSelectedVersion(itemView: View, newVersion: LawVersion) {
        // Tapping the version already selected does nothing and does not call the listener.
        if (selectedVersion.id == newVersion.id) return
        selectedVersion = newVersion
        // The listener runs before any view is restyled.
        versionClickedListener?.onVersionClicked(newVersion)

        // Turns the previous row back to unselected with the light font.
        tmpCheckedItem?.isSelected = false
        tmpCheckedItem?.findViewById<TextView>(R.id.seasonNameTv)?.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.roag_light)



        // Setting isSelected first means the font check below depends only on the theme.
        itemView.isSelected = true
        itemView.findViewById<TextView>(R.id.seasonNameTv)?.typeface =
                if (itemView.isSelected && HawkManager.currentTheme != AppearanceMode.DARK) {
                    ResourcesCompat.getFont(itemView.context, R.font.roag_medium)
                } else
                    ResourcesCompat.getFont(itemView.context, R.font.roag_light)

        // This row becomes the one a later click will clear.
        tmpCheckedItem = itemView
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.labelTv)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.footer_button)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val versionNameTv: TextView = itemView.findViewById(R.id.seasonNameTv)
    }
}
