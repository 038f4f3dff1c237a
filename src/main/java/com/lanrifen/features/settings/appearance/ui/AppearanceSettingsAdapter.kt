/*
 * Shows the appearance choices and a footer spacer in a RecyclerView and keeps track of the
 * selected mode. providerResolver maps each item class to its layout and binder. Binding marks the
 * row that matches selectedAppearance and remembers its view. A tap on another row updates
 * selectedAppearance, unselects the remembered view and selects the tapped one. It also swaps
 * their fonts directly on the views, without a rebind. SetupViewState reads selectedAppearance
 * when saving.
 */
package com.lanrifen.features.settings.appearance.ui

import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.HawkManager

/**
 * The selection is compared by mode only, so any AppearanceItem with the same mode counts as
 * selected.
 */
class AppearanceSettingsAdapter(var selectedAppearance: AppearanceItem) : BaseRecycleAdapter() {
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        // Any item class other than these two throws IllegalStateException, so a new row type
        // needs its own branch here.
        return when (itemClass) {
            AppearanceItem::class.java -> ViewHolderResolver<LanguageViewHolder, AppearanceItem>(R.layout.item_appearance,
                { LanguageViewHolder(it) },
                { viewHolder, item -> bindLanguageItem(viewHolder, item) })
            IFabFooterButtonSpaceItem::class.java -> ViewHolderResolver<FooterViewHolder, IFabFooterButtonSpaceItem>(R.layout.item_footer_button_space,
                { FooterViewHolder(it) },
                { viewHolder, item -> bindFooterItem(viewHolder, item) })
            else -> throw IllegalStateException("please specify resolver for class: $itemClass")
        }
    }

    /**
     * Holds the view last bound or tapped as selected, so a tap can clear the old highlight
     * without a rebind. It stays null until a selected row has been bound.
     */
    private var tmpCheckedItem: View? = null

    fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.label.setText(item.textRes)
    }

    fun bindLanguageItem(holder: LanguageViewHolder, item: AppearanceItem) {
        holder.itemView.setOnClickListener { itemView -> onSelectedAppearance(itemView, item) }
        // Selection is worked out again on every bind, so a recycled view picks up the current
        // choice.
        holder.itemView.isSelected = item.mode == selectedAppearance.mode
        holder.themeNameTv.setText(item.mode.descriptionLabel)
        holder.themeNameTv.typeface =
            if (holder.itemView.isSelected && (HawkManager.currentTheme != AppearanceMode.DARK)) {
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_medium)
            } else {
                ResourcesCompat.getFont(holder.itemView.context, R.font.roag_light)
            }
        if (item.mode == selectedAppearance.mode) {
            tmpCheckedItem = holder.itemView
        }
    }

    private fun onSelectedAppearance(itemView: View, appearance: AppearanceItem) {
        // Tapping the current choice returns early and leaves tmpCheckedItem unchanged.
        if (appearance.mode == selectedAppearance.mode) {
            return
        }
        this.selectedAppearance = appearance
        tmpCheckedItem?.isSelected = false
        tmpCheckedItem?.findViewById<TextView>(R.id.themeNameTv)
            ?.typeface = ResourcesCompat.getFont(itemView.context, R.font.roag_light)
        itemView.isSelected = true
        itemView.findViewById<TextView>(R.id.themeNameTv)
            ?.typeface =
            if (itemView.isSelected && (HawkManager.currentTheme != AppearanceMode.DARK)) {
                ResourcesCompat.getFont(itemView.context, R.font.roag_medium)
            } else {
                ResourcesCompat.getFont(itemView.context, R.font.roag_light)
            }
        // The tapped view becomes the one that the next tap will unselect.
        tmpCheckedItem = itemView
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.footer_button)
    }

    /**
     * Holds the text view in which each appearance row shows its mode's description.
     */
    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val themeNameTv: TextView = itemView.findViewById(R.id.themeNameTv)
    }
}
