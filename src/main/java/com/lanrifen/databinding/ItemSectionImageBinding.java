/*
 * Binds the item_section_image layout, a RelativeLayout root holding two ImageViews and a
 * TextView. inflate builds the views and calls bind, which resolves the three children and passes
 * them to the private constructor. An existing instance therefore always has all three fields set.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemSectionImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullScreenImageButton;

  @NonNull
  public final TextView sectionCaptionTv;

  @NonNull
  public final ImageView sectionImageIv;

  private ItemSectionImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullScreenImageButton, @NonNull TextView sectionCaptionTv,
      @NonNull ImageView sectionImageIv) {
    this.rootView = rootView;
    this.fullScreenImageButton = fullScreenImageButton;
    this.sectionCaptionTv = sectionCaptionTv;
    this.sectionImageIv = sectionImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters but never for attaching here, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.item_section_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in field order and the first null ends the search. If both
    // fullScreenImageButton and sectionImageIv are missing, only the former is reported.
    missingId: {
      id = R.id.fullScreenImageButton;
      ImageView fullScreenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageButton == null) {
        break missingId;
      }

      id = R.id.sectionCaptionTv;
      TextView sectionCaptionTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionCaptionTv == null) {
        break missingId;
      }

      id = R.id.sectionImageIv;
      ImageView sectionImageIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionImageIv == null) {
        break missingId;
      }

      return new ItemSectionImageBinding((RelativeLayout) rootView, fullScreenImageButton,
          sectionCaptionTv, sectionImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view's ID, which points at the layout
    // entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
