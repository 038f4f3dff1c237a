/*
 * Inflates the fragment_settings layout and keeps its FrameLayout root and the RecyclerView with
 * id settingsMenuRecyclerView. inflate delegates to bind, which either returns a binding with both
 * references set or throws a NullPointerException naming the missing id.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView settingsMenuRecyclerView;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsMenuRecyclerView) {
    this.rootView = rootView;
    this.settingsMenuRecyclerView = settingsMenuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding to parent afterwards keeps layout params from parent while
    // letting the flag decide attachment; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before the lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.settingsMenuRecyclerView;
      RecyclerView settingsMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new FragmentSettingsBinding((FrameLayout) rootView, settingsMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
