/*
 * Wraps the views of a dialog layout, a FrameLayout root with a close ImageView and a message
 * TextView, in final typed fields. The inflate overloads create the view tree and pass its root to
 * bind. bind can also be called on a tree the caller already inflated. Every path goes through
 * bind's lookups, so a returned binding always holds all of its views.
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

public final class DialogOnbordingFavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  @NonNull
  public final TextView dialogOnbordingMessageTv;

  private DialogOnbordingFavBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static DialogOnbordingFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the parent, if given, only
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_onbording_fav, parent, false);
    // Adding manually happens before bind, so the binding's root is already in parent when it is
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingFavBinding bind(@NonNull View rootView) {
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

      // The cast to FrameLayout is unchecked until run time; a layout whose root is another type
      // throws here.
      return new DialogOnbordingFavBinding((FrameLayout) rootView, dialogOnbordingCloseBtn,
          dialogOnbordingMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
