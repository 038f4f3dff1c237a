/*
 * Binds a dialog layout with a FrameLayout root and four required children: a close ImageView, a
 * language value TextView and two ImageView buttons, one to remove and one to update. The inflate
 * overloads create the tree and pass its root to bind. bind looks each child up by id and builds
 * the binding only when all four are present. getRoot returns the exact view given to bind, so
 * callers can show or attach it while using the typed fields.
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

public final class DialogOnbordingLawUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  @NonNull
  public final TextView dialogOnbordingLanguageValueTv;

  /**
   * The remove and update buttons are separate ImageViews; each one is found by its own id, so
   * both must exist in the layout.
   */
  @NonNull
  public final ImageView removeLanguageBtn;

  @NonNull
  public final ImageView updateLanguageBtn;

  private DialogOnbordingLawUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOnbordingCloseBtn,
      @NonNull TextView dialogOnbordingLanguageValueTv, @NonNull ImageView removeLanguageBtn,
      @NonNull ImageView updateLanguageBtn) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.dialogOnbordingLanguageValueTv = dialogOnbordingLanguageValueTv;
    this.removeLanguageBtn = removeLanguageBtn;
    this.updateLanguageBtn = updateLanguageBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbordingLawUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingLawUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; attaching
    // is done below only on request.
    View root = inflater.inflate(R.layout.dialog_onbording_law_update, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingLawUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so the order decides which id is reported. For example, if
      // removeLanguageBtn and updateLanguageBtn are both missing, the break at the third lookup
      // fires first and the message names removeLanguageBtn.
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingLanguageValueTv;
      TextView dialogOnbordingLanguageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingLanguageValueTv == null) {
        break missingId;
      }

      id = R.id.removeLanguageBtn;
      ImageView removeLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLanguageBtn == null) {
        break missingId;
      }

      id = R.id.updateLanguageBtn;
      ImageView updateLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLanguageBtn == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; the cast still requires the layout
      // root to be a FrameLayout.
      return new DialogOnbordingLawUpdateBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          dialogOnbordingLanguageValueTv, removeLanguageBtn, updateLanguageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
