/*
 * Wraps a dialog layout whose FrameLayout root contains six required views: a close ImageView, a
 * ConstraintLayout container, next and previous LinearLayouts, an AppCompatSeekBar and a
 * Guideline. Either inflate overload creates the tree and passes its root to bind. bind resolves
 * all six ids in a fixed order and stops at the first one that is absent. The finished binding
 * keeps the root and the six views as final fields for the caller to wire up.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogOnbordingReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  @NonNull
  public final ConstraintLayout dialogOnbordingLawsContainer;

  @NonNull
  public final LinearLayout dialogOnbordingNextLawPage;

  @NonNull
  public final LinearLayout dialogOnbordingPrevLawPage;

  @NonNull
  public final AppCompatSeekBar dialogOnbordingSeekBar;

  /**
   * Guideline is a ConstraintLayout helper view; it still has an id in the tree, so bind looks it
   * up and requires it like any other child.
   */
  @NonNull
  public final Guideline onbordingCenterGuideline;

  private DialogOnbordingReaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOnbordingCloseBtn,
      @NonNull ConstraintLayout dialogOnbordingLawsContainer,
      @NonNull LinearLayout dialogOnbordingNextLawPage,
      @NonNull LinearLayout dialogOnbordingPrevLawPage,
      @NonNull AppCompatSeekBar dialogOnbordingSeekBar,
      @NonNull Guideline onbordingCenterGuideline) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.dialogOnbordingLawsContainer = dialogOnbordingLawsContainer;
    this.dialogOnbordingNextLawPage = dialogOnbordingNextLawPage;
    this.dialogOnbordingPrevLawPage = dialogOnbordingPrevLawPage;
    this.dialogOnbordingSeekBar = dialogOnbordingSeekBar;
    this.onbordingCenterGuideline = onbordingCenterGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbordingReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so root is the inflated layout itself; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_onbording_reader, parent, false);
    // When true, parent must be non-null or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingReaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the variable. A view with this id
      // that is not a ConstraintLayout throws ClassCastException at this assignment instead of
      // returning null.
      id = R.id.dialogOnbordingLawsContainer;
      ConstraintLayout dialogOnbordingLawsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingLawsContainer == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingNextLawPage;
      LinearLayout dialogOnbordingNextLawPage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingNextLawPage == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingPrevLawPage;
      LinearLayout dialogOnbordingPrevLawPage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingPrevLawPage == null) {
        break missingId;
      }

      // The seek bar is looked up after both page views, so if the seek bar and the previous-page
      // view are both absent, the exception names dialogOnbordingPrevLawPage.
      id = R.id.dialogOnbordingSeekBar;
      AppCompatSeekBar dialogOnbordingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingSeekBar == null) {
        break missingId;
      }

      id = R.id.onbordingCenterGuideline;
      Guideline onbordingCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onbordingCenterGuideline == null) {
        break missingId;
      }

      // All six views were found; the FrameLayout cast is the last check that can fail.
      return new DialogOnbordingReaderBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          dialogOnbordingLawsContainer, dialogOnbordingNextLawPage, dialogOnbordingPrevLawPage,
          dialogOnbordingSeekBar, onbordingCenterGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
