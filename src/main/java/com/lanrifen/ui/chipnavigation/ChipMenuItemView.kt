/*
 * One item of the chip navigation bar: an icon with an optional badge, a label and two spacers,
 * all inflated from a layout. bind copies a MenuItem's id, enabled state and colours into these
 * views. Selecting an item shows the label and spacers with an animated transition, and disabling
 * an item forces it to deselect. settleMaxWidthLabel caps the label width using the screen width
 * and the item count.
 */
package com.lanrifen.ui.chipnavigation

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrifen.R
import com.lanrifen.infrastructure.extension.beginDelayedTransitionOnParent
import com.lanrifen.infrastructure.extension.setColorStateListAnimator
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.ui.chipnavigation.model.MenuItem
import com.lanrifen.ui.transition.IFabAutoTransition

/**
 * @property icon [setSelected] and [setEnabled] change the icon state automatically.
 * Since icons color are set by a [ColorStateList], it handles by itself.
 */
class ChipMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Lazy, so each lookup runs after init has inflated the layout into this view.
     */
    private val startFreeSpace: View by lazy {
        findViewById(R.id.cnb_start_free_space)
    }
    private val endFreeSpace: View by lazy {
        findViewById(R.id.cnb_end_free_space)
    }
    private val title: TextView by lazy {
        findViewById(R.id.cbn_item_title)
    }
    private val icon: BadgeImageView by lazy {
        findViewById(R.id.cnb_item_icon)
    }

    init {
        inflate(context, R.layout.component_bottom_nav_item, this)
    }

    fun bind(item: MenuItem) {
        // Using the item id as the view id lets callers find this view with findViewById.
        id = item.id
        isEnabled = item.enabled

        with(title) {
            text = item.title
            setTextColor(item.textColor)
            setColorStateListAnimator(
                item.iconColor,
                item.unselectedColor,
                item.disabledColor
            )
        }

        with(icon) {
            setImageResource(item.icon)
            setBadgeColor(item.badgeColor)
            setColorStateListAnimator(
                item.iconColor,
                item.unselectedColor,
                item.disabledColor,
                item.tintMode
            )
        }
    }

    /**
     * Reserves room for countItems + 2 icons, each with padding on both sides; for example, a 1080
     * px screen, 40 px margins and 4 items give 1080 - 6 * 40 = 840 px.
     */
    fun settleMaxWidthLabel(countItems: Int) {
        val margins = resources.getDimensionPixelSize(R.dimen.cnb_icon_size) +
                resources.getDimensionPixelSize(R.dimen.ifab_padding_xxsmall) * 2

        title.maxWidth = getScreenWidth() - (countItems + 2) * margins
    }

    @Suppress("DEPRECATION")
    private fun getScreenWidth(): Int {
        // defaultDisplay is deprecated, which is why the warning is suppressed; the width is in
        // pixels.
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    fun showBadge(count: Int) {
        icon.showBadge(count)
    }

    fun dismissBadge() {
        icon.dismissBadge()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Moves the icon's drawables to their new state without animating.
        icon.jumpDrawablesToCurrentState()

        // A disabled item cannot stay selected.
        if (!enabled && isSelected) {
            isSelected = false
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The transition must start before the visibility changes so the parent animates the label
        // appearing or collapsing.
        beginDelayedTransitionOnParent(IFabAutoTransition())

        // The label and spacers show only when the item is selected, so unselected items show just
        // the icon.
        startFreeSpace.setVisible(selected)
        title.setVisible(selected)
        endFreeSpace.setVisible(selected)
    }
}
