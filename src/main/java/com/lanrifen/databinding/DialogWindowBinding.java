/*
 * Binds six views from a layout that is inflated directly into a caller's container: a
 * RoundedButton, a close ImageView, an icon ImageView, a ProgressBar, a percent TextView and a
 * title TextView. Unlike a binding with its own root view, inflate attaches the layout's views to
 * the given parent and then binds against that parent. The parent therefore becomes the binding's
 * root. bind checks the six ids in order and builds the binding only when all are present. No
 * overload creates a detached tree, so a parent is required.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.button.RoundedButton;

public final class DialogWindowBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedButton dialogNeutralBtn;

  @NonNull
  public final ImageView dialogWindowCloseButton;

  @NonNull
  public final ImageView dialogWindowIcon;

  @NonNull
  public final ProgressBar dialogWindowProgress;

  @NonNull
  public final TextView dialogWindowProgressPercent;

  @NonNull
  public final TextView dialogWindowTitle;

  private DialogWindowBinding(@NonNull View rootView, @NonNull RoundedButton dialogNeutralBtn,
      @NonNull ImageView dialogWindowCloseButton, @NonNull ImageView dialogWindowIcon,
      @NonNull ProgressBar dialogWindowProgress, @NonNull TextView dialogWindowProgressPercent,
      @NonNull TextView dialogWindowTitle) {
    this.rootView = rootView;
    this.dialogNeutralBtn = dialogNeutralBtn;
    this.dialogWindowCloseButton = dialogWindowCloseButton;
    this.dialogWindowIcon = dialogWindowIcon;
    this.dialogWindowProgress = dialogWindowProgress;
    this.dialogWindowProgressPercent = dialogWindowProgressPercent;
    this.dialogWindowTitle = dialogWindowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form takes a parent, since the layout's views are added straight into it.
   */
  @NonNull
  public static DialogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check throws with the message "parent" before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so they become
    // descendants of parent.
    inflater.inflate(R.layout.dialog_window, parent);
    // parent is searched instead of an inflated root, because the layout's views now sit under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static DialogWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The first lookup; if every id is missing, the exception names dialogNeutralBtn.
      id = R.id.dialogNeutralBtn;
      RoundedButton dialogNeutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutralBtn == null) {
        break missingId;
      }

      id = R.id.dialog_window_close_button;
      ImageView dialogWindowCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindowCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_window_icon;
      ImageView dialogWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindowIcon == null) {
        break missingId;
      }

      id = R.id.dialog_window_progress;
      ProgressBar dialogWindowProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindowProgress == null) {
        break missingId;
      }

      // Each lookup runs only after the previous views were found, so a missing percent TextView
      // is reported only if the button, both images and the ProgressBar were found.
      id = R.id.dialog_window_progress_percent;
      TextView dialogWindowProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindowProgressPercent == null) {
        break missingId;
      }

      id = R.id.dialog_window_title;
      TextView dialogWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindowTitle == null) {
        break missingId;
      }

      // No cast is made, so the root can be any View type; only the six children must have the
      // declared classes.
      return new DialogWindowBinding(rootView, dialogNeutralBtn, dialogWindowCloseButton,
          dialogWindowIcon, dialogWindowProgress, dialogWindowProgressPercent, dialogWindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
