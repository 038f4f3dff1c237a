/*
 * Binds the activity_qa_settings layout. inflate builds the tree, and bind finds a container and
 * two switch buttons under the ScrollView root, then builds the binding from them. The container
 * and both switches are kept as separate final fields, and all three must be present for bind to
 * succeed.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.suke.widget.SwitchButton;

public final class ActivityQaSettingsBinding implements ViewBinding {
  /**
   * Top of the layout. It must be a ScrollView because bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout qaSettingsAllowEnglishContainer;

  @NonNull
  public final SwitchButton qaSettingsAllowEnglishSwitch;

  @NonNull
  public final SwitchButton qaSettingsSectionVisibleSwitch;

  private ActivityQaSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout qaSettingsAllowEnglishContainer,
      @NonNull SwitchButton qaSettingsAllowEnglishSwitch,
      @NonNull SwitchButton qaSettingsSectionVisibleSwitch) {
    this.rootView = rootView;
    this.qaSettingsAllowEnglishContainer = qaSettingsAllowEnglishContainer;
    this.qaSettingsAllowEnglishSwitch = qaSettingsAllowEnglishSwitch;
    this.qaSettingsSectionVisibleSwitch = qaSettingsSectionVisibleSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToRoot to false keeps the return value the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_qa_settings, parent, false);
    if (attachToParent) {
      // Only when attachment is requested; that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups go container, English switch, then section switch. The first missing one stops the
    // search and leaves its ID in id.
    missingId: {
      id = R.id.qaSettingsAllowEnglishContainer;
      ConstraintLayout qaSettingsAllowEnglishContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaSettingsAllowEnglishContainer == null) {
        break missingId;
      }

      id = R.id.qaSettingsAllowEnglishSwitch;
      SwitchButton qaSettingsAllowEnglishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qaSettingsAllowEnglishSwitch == null) {
        break missingId;
      }

      id = R.id.qaSettingsSectionVisibleSwitch;
      SwitchButton qaSettingsSectionVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qaSettingsSectionVisibleSwitch == null) {
        break missingId;
      }

      // All three views exist. The cast throws ClassCastException unless the layout root is a
      // ScrollView.
      return new ActivityQaSettingsBinding((ScrollView) rootView, qaSettingsAllowEnglishContainer,
          qaSettingsAllowEnglishSwitch, qaSettingsSectionVisibleSwitch);
    }
    // The name, for example one ending in id/qaSettingsSectionVisibleSwitch, tells which required
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
