/*
 * Binds the item_settings_menu layout, a LinearLayout root with a BadgeImageView and two
 * TextViews. inflate creates the tree and defers to bind. bind finds the three children in order
 * and hands them with the root to the private constructor.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.chipnavigation.BadgeImageView;

public final class ItemSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BadgeImageView rather than ImageView, so the layout must use that class for this
   * ID. A different view class under this ID would fail with ClassCastException in bind.
   */
  @NonNull
  public final BadgeImageView menuItemIconIv;

  @NonNull
  public final TextView menuItemNameTv;

  @NonNull
  public final TextView menuItemValueTv;

  private ItemSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeImageView menuItemIconIv, @NonNull TextView menuItemNameTv,
      @NonNull TextView menuItemValueTv) {
    this.rootView = rootView;
    this.menuItemIconIv = menuItemIconIv;
    this.menuItemNameTv = menuItemNameTv;
    this.menuItemValueTv = menuItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out before the constructor runs, with id set to that lookup's
    // ID. For example, id is R.id.menuItemValueTv if only that text view is missing.
    missingId: {
      id = R.id.menuItemIconIv;
      BadgeImageView menuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIconIv == null) {
        break missingId;
      }

      id = R.id.menuItemNameTv;
      TextView menuItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNameTv == null) {
        break missingId;
      }

      id = R.id.menuItemValueTv;
      TextView menuItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemValueTv == null) {
        break missingId;
      }

      return new ItemSettingsMenuBinding((LinearLayout) rootView, menuItemIconIv, menuItemNameTv,
          menuItemValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
