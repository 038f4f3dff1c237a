/*
 * Binds the activity_image layout, a RelativeLayout root holding a caption TextView and a
 * PhotoView. inflate creates it and calls bind, which looks up the caption first and then the
 * PhotoView, throwing a NullPointerException that names whichever child is missing first.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanrifen.R;

public final class ActivityImageBinding implements ViewBinding {
    public final TextView sectionImageCaptionTv;
    public final PhotoView sectionImagePv;
    private final RelativeLayout rootView;

    private ActivityImageBinding(RelativeLayout rootView, TextView sectionImageCaptionTv, PhotoView sectionImagePv) {
        this.rootView = rootView;
        this.sectionImageCaptionTv = sectionImageCaptionTv;
        this.sectionImagePv = sectionImagePv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the following addView, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageBinding bind(View rootView) {
        int missingId;
        TextView sectionImageCaptionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.sectionImageCaptionTv);
        if (sectionImageCaptionTv == null) {
            missingId = R.id.sectionImageCaptionTv;
        } else {
            // Reached only when the caption exists; if both views are absent, the error names
            // sectionImageCaptionTv.
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.sectionImagePv);
            if (photoView != null) {
                // The root must be a RelativeLayout or the cast throws ClassCastException.
                return new ActivityImageBinding((RelativeLayout) rootView, sectionImageCaptionTv, photoView);
            }
            missingId = R.id.sectionImagePv;
        }
        // The resource name, not the raw number, goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
