package com.lanrifen.infrastructure.extension

import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrifen.ui.edittext.IFabLinkMovementMethod

fun TextView.fixTextSelection(isTextSelectable: Boolean) {
    setTextIsSelectable(isTextSelectable)
    // Returning isTextSelectable consumes the long click only while the text is selectable.
    setOnLongClickListener { isTextSelectable }
    // Once posted, flip selectability and apply the link movement method
    post {
        setTextIsSelectable(!isTextSelectable)
        setMovementMethod(IFabLinkMovementMethod.getInstance())
    }
}

fun View.beginDelayedTransitionOnParent(transition: Transition? = null) {
    // Does nothing without a ViewGroup parent; a null transition uses the platform default.
    val group = parent as? ViewGroup
    if (group != null) {
        TransitionManager.beginDelayedTransition(group, transition)
    }
}
