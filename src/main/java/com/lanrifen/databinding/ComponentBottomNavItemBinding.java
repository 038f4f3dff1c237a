/*
 * Binds the bottom-navigation item layout, a LinearLayout root holding a title TextView, a
 * BadgeImageView icon and two Space views, to typed fields. Both inflate overloads inflate the
 * layout detached and then pass the root to bind. bind looks up each child by id and either builds
 * the binding or throws, naming the first id that was not found. The fields are final and set once
 * in the private constructor, so every instance comes from bind.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.chipnavigation.BadgeImageView;

public final class ComponentBottomNavItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot: bind casts the root view itself to fill this
   * field rather than searching for a child.
   */
  public final LinearLayout cbnItemInternalContainer;

  public final TextView cbnItemTitle;

  public final Space cnbEndFreeSpace;

  public final BadgeImageView cnbItemIcon;

  public final Space cnbStartFreeSpace;

  private ComponentBottomNavItemBinding(LinearLayout rootView,
      LinearLayout cbnItemInternalContainer, TextView cbnItemTitle, Space cnbEndFreeSpace,
      BadgeImageView cnbItemIcon, Space cnbStartFreeSpace) {
    this.rootView = rootView;
    this.cbnItemInternalContainer = cbnItemInternalContainer;
    this.cbnItemTitle = cbnItemTitle;
    this.cnbEndFreeSpace = cnbEndFreeSpace;
    this.cnbItemIcon = cnbItemIcon;
    this.cnbStartFreeSpace = cnbStartFreeSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Attaching is
    // done by addView below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.component_bottom_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomNavItemBinding bind(@NonNull View rootView) {
    LinearLayout rootView0 = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id at the first view that was missing, and later views are not searched.
    missingId: {
      LinearLayout cbnItemInternalContainer = (LinearLayout) rootView;

      id = R.id.cbn_item_title;
      TextView cbnItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbnItemTitle == null) {
        break missingId;
      }

      id = R.id.cnb_end_free_space;
      Space cnbEndFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (cnbEndFreeSpace == null) {
        break missingId;
      }

      id = R.id.cnb_item_icon;
      BadgeImageView cnbItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cnbItemIcon == null) {
        break missingId;
      }

      id = R.id.cnb_start_free_space;
      Space cnbStartFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (cnbStartFreeSpace == null) {
        break missingId;
      }

      return new ComponentBottomNavItemBinding(rootView0, cbnItemInternalContainer, cbnItemTitle,
          cnbEndFreeSpace, cnbItemIcon, cnbStartFreeSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
