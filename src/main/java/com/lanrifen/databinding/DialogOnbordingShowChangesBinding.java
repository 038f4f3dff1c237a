/*
 * Binds a dialog layout made of a FrameLayout root, a close ImageView, a sample TextView and a
 * Material FloatingActionButton into final typed fields. The inflate overloads create the view
 * tree and pass its root to bind. bind can also be called on an existing tree. bind checks the
 * three child ids in order and creates the binding only when all are present, so the fields need
 * no null checks.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrifen.R;

public final class DialogOnbordingShowChangesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  @NonNull
  public final TextView onbordingSampleLawTv;

  /**
   * A Material FloatingActionButton; bind requires the view carrying this id to be that class,
   * since the generic lookup casts it on assignment.
   */
  @NonNull
  public final FloatingActionButton onbordingShowChangesBtn;

  private DialogOnbordingShowChangesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOnbordingCloseBtn, @NonNull TextView onbordingSampleLawTv,
      @NonNull FloatingActionButton onbordingShowChangesBtn) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.onbordingSampleLawTv = onbordingSampleLawTv;
    this.onbordingShowChangesBtn = onbordingShowChangesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbordingShowChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingShowChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; attachment, if
    // asked, follows separately.
    View root = inflater.inflate(R.layout.dialog_onbording_show_changes, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingShowChangesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.onbordingSampleLawTv;
      TextView onbordingSampleLawTv = ViewBindings.findChildViewById(rootView, id);
      if (onbordingSampleLawTv == null) {
        break missingId;
      }

      // The last lookup; the exception names this id only when the two earlier views were found.
      id = R.id.onbordingShowChangesBtn;
      FloatingActionButton onbordingShowChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (onbordingShowChangesBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogOnbordingShowChangesBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          onbordingSampleLawTv, onbordingShowChangesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
