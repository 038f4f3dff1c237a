/*
 * Wraps the gradient footer layout, which has no child views referenced by id, so the binding
 * holds only its root View. inflate creates the layout without attaching and hands the root to
 * bind. bind accepts any View type, since the root is kept as a plain View with no cast.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrifen.R;

public final class ComponentGradientFooterBinding implements ViewBinding {
  private final View rootView;

  private ComponentGradientFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGradientFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGradientFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_gradient_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGradientFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of being stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentGradientFooterBinding(rootView);
  }
}
