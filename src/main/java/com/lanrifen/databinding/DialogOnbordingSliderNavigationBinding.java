/*
 * Binds a dialog layout with a FrameLayout root, a close ImageView, a LinearLayout bottom menu and
 * an AppCompatSeekBar into final typed fields. Both inflate overloads create the tree and hand its
 * root to bind. Callers with an already inflated tree call bind directly. bind is the only path to
 * the private constructor and runs the child lookups first, so any binding it returns has every
 * field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogOnbordingSliderNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOnbordingCloseBtn;

  /**
   * A LinearLayout container; bind only checks that it exists and is of this type, not what it
   * contains.
   */
  @NonNull
  public final LinearLayout ifabSectionBottomMenu;

  @NonNull
  public final AppCompatSeekBar onbordingSeekBar;

  private DialogOnbordingSliderNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOnbordingCloseBtn,
      @NonNull LinearLayout ifabSectionBottomMenu, @NonNull AppCompatSeekBar onbordingSeekBar) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.ifabSectionBottomMenu = ifabSectionBottomMenu;
    this.onbordingSeekBar = onbordingSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbordingSliderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbordingSliderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is this layout's root; with true it would be parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_onbording_slider_navigation, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added before bind so the returned binding
      // is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbordingSliderNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.ifabSectionBottomMenu;
      LinearLayout ifabSectionBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionBottomMenu == null) {
        break missingId;
      }

      // The seek bar is checked last; if it and the bottom menu are both missing, the exception
      // names ifabSectionBottomMenu.
      id = R.id.onbordingSeekBar;
      AppCompatSeekBar onbordingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (onbordingSeekBar == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root tag; other root types throw
      // ClassCastException.
      return new DialogOnbordingSliderNavigationBinding((FrameLayout) rootView,
          dialogOnbordingCloseBtn, ifabSectionBottomMenu, onbordingSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
