/*
 * Inflates a fixed progress layout into a touch-blocking overlay with the progress background
 * colour, and starts hidden until a caller shows it.
 */
package com.lanrifen.ui.layout.progress

import android.content.Context
import android.util.AttributeSet
import com.lanrifen.R
import com.lanrifen.infrastructure.extension.hide

class IFabProgressLayout(
 context: Context,
 attrs: AttributeSet?
) : TouchBlockingLayout(context, attrs) {

 init {
  setupView(context)
 }

 private fun setupView(context: Context) {
  inflate(context, R.layout.component_progress_layout, this)
  setBackgroundResource(R.color.ifab_progress_background)
  this.hide()
 }

}
