/*
 * Creates a short Snackbar that shows a string resource inside the generic dialog content layout
 * instead of the standard snackbar content.
 */
package com.lanrifen.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.lanrifen.R
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.invisible

/**
 * iFAB snackbar builder supports one liner with text message
 */
object IFabSnackbar {
    fun make(view: View, message: Int): Snackbar {
        // Inflated without a parent, then the info line and close button are suppressed so only
        // the body text shows the message.
        val genericSnackView = LayoutInflater.from(view.context).inflate(R.layout.dialog_generic_content, null)
        genericSnackView.findViewById<View>(R.id.genericDialogInfoMsgTv).hide()
        genericSnackView.findViewById<View>(R.id.genericDialogCloseBtn).invisible()

        val txtView = genericSnackView.findViewById<TextView>(R.id.genericDialogBodyTv)
        txtView.setText(message)

        val snackMessage = view.context.getString(message)
        // The message passed here is never displayed, because the snackbar's own children are
        // removed below.
        val snackBar = Snackbar.make(view, snackMessage, Snackbar.LENGTH_SHORT)
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        snackBarView.removeAllViews()
        snackBarView.addView(genericSnackView)
        snackBarView.setBackgroundResource(R.drawable.bcg_box_rounded_bottom_dialog)
        // Clearing padding and margins lets the custom rounded background fill the snackbar's
        // area.
        snackBarView.setPadding(0,0,0,0)
        val param = snackBarView.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(0, 0, 0, 0)
        return snackBar

    }
}
