/*
 * Binds the activity_note_details layout. inflate builds the tree, and bind finds a comment text,
 * a button and a title text under the FrameLayout root. bind then stores them in final fields for
 * callers to fill and wire. Failing to find any of them ends in an exception naming the missing
 * ID, so no binding with absent views is ever built.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivityNoteDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noteDetailsCommentTv;

  @NonNull
  public final AppCompatButton noteDetailsLawBtn;

  @NonNull
  public final TextView noteDetailsTitleTv;

  private ActivityNoteDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noteDetailsCommentTv, @NonNull AppCompatButton noteDetailsLawBtn,
      @NonNull TextView noteDetailsTitleTv) {
    this.rootView = rootView;
    this.noteDetailsCommentTv = noteDetailsCommentTv;
    this.noteDetailsLawBtn = noteDetailsLawBtn;
    this.noteDetailsTitleTv = noteDetailsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout root, which bind needs. The
    // optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_note_details, parent, false);
    if (attachToParent) {
      // Only on request; a caller passing true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order is comment text, law button, then title text. If the button and the title
    // are both missing, the button's ID is the one reported.
    missingId: {
      id = R.id.noteDetailsCommentTv;
      TextView noteDetailsCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsCommentTv == null) {
        break missingId;
      }

      id = R.id.noteDetailsLawBtn;
      AppCompatButton noteDetailsLawBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsLawBtn == null) {
        break missingId;
      }

      id = R.id.noteDetailsTitleTv;
      TextView noteDetailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailsTitleTv == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast requires a FrameLayout at the top of the layout.
      return new ActivityNoteDetailsBinding((FrameLayout) rootView, noteDetailsCommentTv,
          noteDetailsLawBtn, noteDetailsTitleTv);
    }
    // Resolves the numeric ID to its resource name, so the message reads like
    // id/noteDetailsTitleTv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
