package com.lanrifen.base;

import android.net.Uri;
import android.view.View;

/**
 * Called when an image of a law text is tapped; caption may be null.
 */
public interface ImageClickListener {
    void onImageClick(View view, Uri sourceImg, String caption);
}
