/*
 * Renders the settings list with two kinds of row: menu entries with an icon, title, current value
 * and optional badge, and a slider for reader text size. Menu taps go to the listener passed in.
 * Slider moves skip the listener: they are written straight to HawkManager and previewed in place.
 */
package com.lanrifen.features.settings.menu.ui

import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.R
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem
import com.lanrifen.features.settings.menu.domain.SettingsTextSize
import com.lanrifen.ui.chipnavigation.BadgeImageView
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver
import com.lanrifen.util.HawkManager

class SettingsMenuAdapter(private val actionsListener: SettingsItemClickedListener) : BaseRecycleAdapter() {

    /**
     * Allowed sizes in sp. The slider position is an index into this list, so with five sizes its
     * max is 4.
     */
    private val textSizes = listOf(12f, 14f, 16f, 18f, 20f)

    /**
     * Picks the layout, holder and bind function by item class; any other class throws
     * IllegalStateException.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        return when (itemClass) {
            SettingsMenuItem::class.java -> ViewHolderResolver(R.layout.item_settings_menu, ::MenuItemViewHeader, ::bindMenuItem)
            SettingsTextSize::class.java -> ViewHolderResolver(R.layout.item_text_size, ::ReaderTextSizeViewHeader, ::bindTextSizeItem)
            else -> throw IllegalStateException("please specify resolver for class: $itemClass")
        }
    }

    private fun bindMenuItem(holder: MenuItemViewHeader, item: SettingsMenuItem) {
        // Set on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { actionsListener.onSettingsItemClicked(it, item) }

        with(holder.iconIv) {
            setBadgeColor(ContextCompat.getColor(holder.itemView.context, R.color.ifab_nav_badge_color))
            setImageResource(item.icon)
        }
        holder.nameTv.setText(item.text)
        holder.valueTv.text = item.value

        // Both branches are needed so that a recycled row does not keep a badge from its previous
        // item.
        if (item.showBadge) {
            holder.iconIv.showBadge(0)
        } else {
            holder.iconIv.dismissBadge()
        }
    }

    private fun bindTextSizeItem(holder: ReaderTextSizeViewHeader, item: SettingsTextSize) {
        holder.textSizePreviewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.size)
        holder.textSizeSeekBar.max = textSizes.size - 1
        // For example, 16f gives index 2; a size not in the list gives -1 from indexOf.
        holder.textSizeSeekBar.progress = textSizes.indexOf(item.size)
        // Attached after progress is set, so the starting position does not pass through this new
        // listener.
        holder.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Reads the bar's position as an index: moving it to 4 stores 20f as the reader
                // text size and resizes the preview at once.
                val textSize = textSizes[holder.textSizeSeekBar.progress]
                HawkManager.currentReaderTextSize = textSize
                holder.textSizePreviewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    class MenuItemViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconIv: BadgeImageView = itemView.findViewById(R.id.menuItemIconIv)
        val nameTv: TextView = itemView.findViewById(R.id.menuItemNameTv)
        val valueTv: TextView = itemView.findViewById(R.id.menuItemValueTv)
    }

    class ReaderTextSizeViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textSizeSeekBar: AppCompatSeekBar = itemView.findViewById(R.id.textSizeSeekBar)
        val textSizePreviewTv: TextView = itemView.findViewById(R.id.textSizePreviewTv)
    }
}
