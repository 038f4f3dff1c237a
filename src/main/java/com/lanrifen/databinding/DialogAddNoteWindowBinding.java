/*
 * Binds the add-note dialog layout: a RelativeLayout root with a close ImageView, a description
 * TextView and an image ImageView. inflate produces the root detached, adds it to the parent only
 * when asked, and delegates to bind. bind finds the three children by id in a fixed order before
 * casting the root. A missing child stops the lookups and raises NullPointerException naming that
 * id.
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

public final class DialogAddNoteWindowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView onbordingDialogCloseBtn;

  public final TextView onbordingDialogDescriptionTv;

  public final ImageView onbordingDialogImageIv;

  private DialogAddNoteWindowBinding(RelativeLayout rootView, ImageView onbordingDialogCloseBtn,
      TextView onbordingDialogDescriptionTv, ImageView onbordingDialogImageIv) {
    this.rootView = rootView;
    this.onbordingDialogCloseBtn = onbordingDialogCloseBtn;
    this.onbordingDialogDescriptionTv = onbordingDialogDescriptionTv;
    this.onbordingDialogImageIv = onbordingDialogImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNoteWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_note_window, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, description, image. If, say, the description view is absent, id
    // still holds R.id.onbordingDialogDescriptionTv when the block is left, and the image is never
    // searched.
    missingId: {
      id = R.id.onbordingDialogCloseBtn;
      ImageView onbordingDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (onbordingDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.onbordingDialogDescriptionTv;
      TextView onbordingDialogDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (onbordingDialogDescriptionTv == null) {
        break missingId;
      }

      id = R.id.onbordingDialogImageIv;
      ImageView onbordingDialogImageIv = ViewBindings.findChildViewById(rootView, id);
      if (onbordingDialogImageIv == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-id error.
      return new DialogAddNoteWindowBinding((RelativeLayout) rootView, onbordingDialogCloseBtn,
          onbordingDialogDescriptionTv, onbordingDialogImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
