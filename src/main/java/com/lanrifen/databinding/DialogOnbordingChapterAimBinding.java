/*
 * Binds the chapter-aim onboarding dialog layout, a FrameLayout root with seven children reached
 * by id: close and icon ImageViews, message, chapter-name and version-name TextViews, and two
 * LinearLayouts. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and hands it to bind. bind looks the children up one at a time and
 * constructs the binding only after all seven are found, so no public field of a constructed
 * instance is null. Otherwise it throws, naming the first missing id.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogOnbordingChapterAimBinding implements ViewBinding {
  /**
   * Kept as FrameLayout so getRoot can return the concrete type; the cast from the inflated View
   * is done once in bind, after the child lookups.
   */
  private final FrameLayout rootView;

  public final ImageView dialogOnbordingCloseBtn;

  public final ImageView dialogOnbordingIconIv;

  public final TextView dialogOnbordingMessageTv;

  public final TextView onbordingChapterName;

  public final LinearLayout onbordingLanguageListItem;

  public final LinearLayout onbordingToolbar;

  public final TextView onbordingVersionNameTv;

  private DialogOnbordingChapterAimBinding(FrameLayout rootView, ImageView dialogOnbordingCloseBtn,
      ImageView dialogOnbordingIconIv, TextView dialogOnbordingMessageTv,
      TextView onbordingChapterName, LinearLayout onbordingLanguageListItem,
      LinearLayout onbordingToolbar, TextView onbordingVersionNameTv) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.dialogOnbordingIconIv = dialogOnbordingIconIv;
    this.dialogOnbordingMessageTv = dialogOnbordingMessageTv;
    this.onbordingChapterName = onbordingChapterName;
    this.onbordingLanguageListItem = onbordingLanguageListItem;
    this.onbordingToolbar = onbordingToolbar;
    this.onbordingVersionNameTv = onbordingVersionNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbordingChapterAimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingChapterAimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_onbording_chapter_aim, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      // inflate(inflater) passes null and false, so it returns a root with no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingChapterAimBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order, each setting id first. A break leaves id at the view that
    // failed, for example R.id.onbordingToolbar when only the toolbar is missing, in which case
    // onbordingVersionNameTv is never searched.
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingIconIv;
      ImageView dialogOnbordingIconIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingIconIv == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingMessageTv;
      TextView dialogOnbordingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingMessageTv == null) {
        break missingId;
      }

      id = R.id.onbordingChapterName;
      TextView onbordingChapterName = ViewBindings.findChildViewById(rootView, id);
      if (onbordingChapterName == null) {
        break missingId;
      }

      id = R.id.onbordingLanguageListItem;
      LinearLayout onbordingLanguageListItem = ViewBindings.findChildViewById(rootView, id);
      if (onbordingLanguageListItem == null) {
        break missingId;
      }

      id = R.id.onbordingToolbar;
      LinearLayout onbordingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onbordingToolbar == null) {
        break missingId;
      }

      id = R.id.onbordingVersionNameTv;
      TextView onbordingVersionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (onbordingVersionNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new DialogOnbordingChapterAimBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          dialogOnbordingIconIv, dialogOnbordingMessageTv, onbordingChapterName,
          onbordingLanguageListItem, onbordingToolbar, onbordingVersionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
