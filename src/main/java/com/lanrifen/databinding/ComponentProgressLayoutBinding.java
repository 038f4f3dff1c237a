/*
 * Wraps the progress layout, whose root is itself a ProgressWheel from the materialish-progress
 * library. The binding exposes that widget directly through getRoot and has no child fields.
 * inflate inflates detached, optionally adds the root to the parent, then calls bind.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrifen.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ComponentProgressLayoutBinding implements ViewBinding {
  private final ProgressWheel rootView;

  private ComponentProgressLayoutBinding(@NonNull ProgressWheel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException; a null root was already
    // rejected above with the message "rootView".
    return new ComponentProgressLayoutBinding((ProgressWheel) rootView);
  }
}
