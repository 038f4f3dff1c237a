/*
 * Renders MoreMenuItem rows and passes taps to a listener. The base adapter asks providerResolver
 * for a resolver for each item class. Only MoreMenuItem is mapped, pairing the row layout with the
 * holder constructor and bindMenuItem. Binding reads each item's mutable badge and value fields,
 * so these must be set before the list is passed to refresh.
 */
package com.lanrifen.features.more.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.infrastructure.extension.visible
import com.lanrifen.ui.chipnavigation.BadgeImageView
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class MoreMenuAdapter(private val actionsListener: MoreMenuItemClickedListener) : BaseRecycleAdapter() {

    /**
     * Any other item class throws, so the list given to this adapter may hold only MoreMenuItem
     * entries.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> = when (itemClass) {
        MoreMenuItem::class.java -> ViewHolderResolver(R.layout.item_more_menu, ::MenuItemViewHeader, ::bindMenuItem)
        else -> throw IllegalStateException("please specify resolver for class: $itemClass")
    }

    private fun bindMenuItem(holder: MenuItemViewHeader, item: MoreMenuItem) {
        // The click listener is set again on each bind, replacing the one a recycled holder had,
        // so a tap always reports the item now bound.
        holder.itemView.setOnClickListener { actionsListener.onMoreItemClicked(item) }
        holder.iconIv.setBadgeColor(ContextCompat.getColor(holder.itemView.context, R.color.ifab_nav_badge_color))
        holder.iconIv.setImageResource(item.icon)
        holder.nameTv.setText(item.text)
        holder.valueTv.setText(item.value)
        // Both branches are needed because holders are reused: a row that showed a badge must have
        // it dismissed.
        if (item.showBadge) holder.iconIv.showBadge(0)
        else holder.iconIv.dismissBadge()

        // Exactly one of arrow and value is visible: SEASON with a year shows its value, while
        // ABOUT, CONTACT and SETTINGS, whose value stays null, show the arrow.
        holder.moreMenuArrowRight.visible(item.value == null)
        holder.valueTv.visible(item.value != null)
    }

    class MenuItemViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.moreMenuItemNameTv)
        val iconIv: BadgeImageView = itemView.findViewById(R.id.moreMenuItemIconIv)
        val valueTv: TextView = itemView.findViewById(R.id.menuItemValueTv)
        val moreMenuArrowRight: ImageView = itemView.findViewById(R.id.moreMenuItemValueTv)
    }
}
