/*
 * Builds a typed handle over one inflated dialog layout: a FrameLayout root holding a close
 * ImageView and a message TextView. Both inflate overloads create the view tree and pass its root
 * straight to bind. Callers who already hold the tree call bind directly. A binding object is
 * created only after bind has found every required child, so its final fields are never null.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogOnbordingEmptyNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  @NonNull
  public final TextView dialogOnbordingMessageTv;

  private DialogOnbordingEmptyNotesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOnbordingCloseBtn, @NonNull TextView dialogOnbordingMessageTv) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.dialogOnbordingMessageTv = dialogOnbordingMessageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attachment mean the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DialogOnbordingEmptyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingEmptyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root; with true,
    // LayoutInflater would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_onbording_empty_notes, parent, false);
    // Requires a non-null parent when true; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingEmptyNotesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingMessageTv;
      TextView dialogOnbordingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingMessageTv == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other root type fails with
      // ClassCastException instead of the missing-view exception below.
      return new DialogOnbordingEmptyNotesBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          dialogOnbordingMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
