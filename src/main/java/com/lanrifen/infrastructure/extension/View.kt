/*
 * Extensions for Android views: visibility setters and readers over VISIBLE, GONE and INVISIBLE, a
 * delayed transition on the parent, text-selection setup, child listing and state-based colors.
 * Both color functions build their list through stateColors, so text and image tints resolve
 * states in the same order.
 */
package com.lanrifen.infrastructure.extension

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.lanrifen.ui.edittext.IFabLinkMovementMethod

/**
 * The posted block runs after this call returns, leaving the view with the opposite selectability
 * of the argument and IFabLinkMovementMethod as its movement method.
 */
fun TextView.fixTextSelection(isTextSelectable: Boolean) {
    setTextIsSelectable(isTextSelectable)
    // Returning true consumes long presses, which happens only when the argument is true.
    setOnLongClickListener { isTextSelectable }
    // Once posted, flip selectability and apply the link movement method
    post {
        setTextIsSelectable(!isTextSelectable)
        setMovementMethod(IFabLinkMovementMethod.getInstance())
    }
}

/**
 * Does nothing when the parent is not a ViewGroup, such as before attachment; a null transition
 * uses TransitionManager's default.
 */
fun View.beginDelayedTransitionOnParent(transition: Transition? = null) {
    val group = parent as? ViewGroup
    if (group != null) {
        TransitionManager.beginDelayedTransition(group, transition)
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * True only for VISIBLE, so INVISIBLE views read as false here and in the visible properties.
 */
fun View.getVisible(): Boolean = visibility == View.VISIBLE

fun View.visible(visible: Boolean) = setVisible(visible)

/**
 * Same as [setVisible] and [getVisible], as a property; the JVM names avoid clashing with them.
 */
var View.visible: Boolean
    @JvmName("visibleProperty") get() = getVisible()
    @JvmName("visibleProperty") set(value) = setVisible(value)

var View.isVisible: Boolean
    @JvmName("isVisibleProperty") get() = getVisible()
    @JvmName("isVisibleProperty") set(value) = setVisible(value)

/**
 * Keeps the view's space: true makes it INVISIBLE, false VISIBLE.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun EditText.trimmedText(): String = text.toString().trim()

val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

/**
 * The color follows the view state: [disabledColor] when disabled, [color] when selected,
 * [unselectedColor] otherwise.
 */
fun TextView.setColorStateListAnimator(@ColorInt color: Int, @ColorInt unselectedColor: Int, @ColorInt disabledColor: Int) {
    setTextColor(stateColors(color, unselectedColor, disabledColor))
}

fun ImageView.setColorStateListAnimator(
    @ColorInt color: Int, @ColorInt unselectedColor: Int, @ColorInt disabledColor: Int, mode: PorterDuff.Mode?
) {
    ImageViewCompat.setImageTintList(this, stateColors(color, unselectedColor, disabledColor))
    if (mode != null) {
        ImageViewCompat.setImageTintMode(this, mode)
    }
}

/**
 * A ColorStateList picks the first matching state set, so a disabled selected view gets
 * disabledColor; the empty set matches anything and must stay last.
 */
private fun stateColors(color: Int, unselectedColor: Int, disabledColor: Int) = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf()
    ),
    intArrayOf(disabledColor, color, unselectedColor)
)
