/*
 * A plain AppCompatTextView subclass with only the inflation constructor.
 */
package com.lanrifen.ui.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IFABTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
