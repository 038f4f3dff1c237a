package com.lanrifen.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtil {

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the view and opens the keyboard for it once the view is attached and laid out.
     */
    fun showKeyboardForView(view: View) {
        view.requestFocus()
        view.post { inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
