/*
 * Wraps the activity_no_content layout, whose ConstraintLayout root is the only view this binding
 * exposes. inflate creates the tree, and bind wraps the root without searching for any children.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrifen.R;

public final class ActivityNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNoContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ConstraintLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoContentBinding bind(@NonNull View rootView) {
    // Rejects a null root at once, despite the annotation, so a binding never holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up. The cast throws ClassCastException if the layout root is not a
    // ConstraintLayout.
    return new ActivityNoContentBinding((ConstraintLayout) rootView);
  }
}
