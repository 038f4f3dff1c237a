package com.lanrifen.util

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtil {

    /**
     * CSS form of a color int, e.g. 0x80FF0000 gives "rgba(255, 0, 0, 0.5019608)".
     */
    fun convertToRgba(@ColorInt color: Int): String =
        "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, ${Color.alpha(color) / 255f})"
}
