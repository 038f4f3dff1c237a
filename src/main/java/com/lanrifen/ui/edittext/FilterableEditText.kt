package com.lanrifen.ui.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * Base of the app's text fields; it sits inside a [com.google.android.material.textfield.TextInputLayout].
 */
open class FilterableEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs)
