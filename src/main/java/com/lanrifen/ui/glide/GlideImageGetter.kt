package com.lanrifen.ui.glide

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads each <img> of an HTML text through Glide. The returned drawable is empty until the image
 * arrives; then it is scaled down to the text width at most and the text is laid out again.
 */
class GlideImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val placeholder = PlaceholderDrawable()
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val maxWidth = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
                var width = resource.intrinsicWidth
                var height = resource.intrinsicHeight
                if (maxWidth in 1 until width) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                resource.setBounds(0, 0, width, height)
                placeholder.setBounds(0, 0, width, height)
                placeholder.drawable = resource
                // Setting the same text again makes the view measure the now sized image.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholderDrawable: Drawable?) {
                placeholder.drawable = null
            }
        })
        return placeholder
    }

    private class PlaceholderDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
