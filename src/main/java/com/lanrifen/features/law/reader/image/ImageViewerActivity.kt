/*
 * Full-screen activity that shows one image with a caption. Callers build the launch Intent with
 * the companion intent(), which stores the image Uri and caption as extras. onCreate reads them
 * back, sets the caption text and has Glide load the Uri as a bitmap into the image view.
 */
package com.lanrifen.features.law.reader.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.lanrifen.databinding.ActivityImageBinding
import com.lanrifen.databinding.TemplateFullScreenActivityBinding
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class ImageViewerActivity : IFabActivity<ImageViewerActivity, ActivityImageBinding,
        TemplateFullScreenActivityBinding>() {

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.showCloseAction()
        // The blank title leaves only the close action on the toolbar.
        toolbar.title = ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentBinding.apply {
            // The caption may be null, since intent() accepts a null imageCaption, and the view
            // then shows no text.
            sectionImageCaptionTv.text = intent.getStringExtra(EXTRA_IMAGE_CAPTION)

            Glide.with(this@ImageViewerActivity)
                    .asBitmap()
                    .load(intent.getParcelableExtra<Uri>(EXTRA_IMAGE_SOURCE))
                    .into(sectionImagePv)
        }
    }

    companion object {

        /**
         * These keys are private, so only intent() below can set these extras.
         */
        private const val EXTRA_IMAGE_SOURCE = "ImageViewerActivity:EXTRA_IMAGE_SOURCE"
        private const val EXTRA_IMAGE_CAPTION = "ImageViewerActivity:EXTRA_IMAGE_CAPTION"

        fun intent(context: Context,
                   imageSource: Uri,
                   imageCaption: String?): Intent {

            return Intent(context, ImageViewerActivity::class.java).apply {

                putExtra(EXTRA_IMAGE_SOURCE, imageSource)
                putExtra(EXTRA_IMAGE_CAPTION, imageCaption)
            }
        }
    }

}
