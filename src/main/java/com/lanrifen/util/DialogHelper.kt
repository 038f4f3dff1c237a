/*
 * Shows a static message dialog, using the app's bottom-sheet dialog theme, with an icon, a title
 * and a close button. The layout also contains progress views, which are hidden here.
 */
package com.lanrifen.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

import com.lanrifen.R
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.show

object DialogHelper {

    /**
     * The dialog is not returned, so the caller cannot dismiss it; the close button does that.
     */
    fun showWindow(context: Context, title: String, @DrawableRes icon: Int) {
        val dialog = Dialog(context, R.style.IFabBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_window)

        dialog.findViewById<ImageView>(R.id.dialog_window_icon).setImageResource(icon)
        dialog.findViewById<TextView>(R.id.dialog_window_title).text = title

        // Hiding the progress bar and its percentage leaves only the message, and the close button
        // is made visible.
        dialog.findViewById<View>(R.id.dialog_window_progress).hide()
        dialog.findViewById<View>(R.id.dialog_window_progress_percent).hide()
        dialog.findViewById<View>(R.id.dialog_window_close_button).show()

        dialog.findViewById<View>(R.id.dialog_window_close_button).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
