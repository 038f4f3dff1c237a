/*
 * Binds item_more_menu, a LinearLayout row with a BadgeImageView, two TextViews and an ImageView,
 * to typed fields. inflate creates the views and forwards the root to bind. bind finds the four
 * children by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the first missing id.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.chipnavigation.BadgeImageView;

public final class ItemMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItemValueTv;

  @NonNull
  public final BadgeImageView moreMenuItemIconIv;

  @NonNull
  public final TextView moreMenuItemNameTv;

  /**
   * This field is an ImageView, distinct from the TextView held in menuItemValueTv, so code
   * setting values must keep the two apart.
   */
  @NonNull
  public final ImageView moreMenuItemValueTv;

  private ItemMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItemValueTv,
      @NonNull BadgeImageView moreMenuItemIconIv, @NonNull TextView moreMenuItemNameTv,
      @NonNull ImageView moreMenuItemValueTv) {
    this.rootView = rootView;
    this.menuItemValueTv = menuItemValueTv;
    this.moreMenuItemIconIv = moreMenuItemIconIv;
    this.moreMenuItemNameTv = moreMenuItemNameTv;
    this.moreMenuItemValueTv = moreMenuItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and attaching is done separately so the row
    // root is what gets bound. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.menuItemValueTv;
      TextView menuItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemValueTv == null) {
        break missingId;
      }

      id = R.id.moreMenuItemIconIv;
      // The lookup result is cast to the variable's type. A view with this id that is not a
      // BadgeImageView therefore fails with ClassCastException rather than the missing-id error.
      BadgeImageView moreMenuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemIconIv == null) {
        break missingId;
      }

      id = R.id.moreMenuItemNameTv;
      TextView moreMenuItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemNameTv == null) {
        break missingId;
      }

      id = R.id.moreMenuItemValueTv;
      ImageView moreMenuItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuItemValueTv == null) {
        break missingId;
      }

      return new ItemMoreMenuBinding((LinearLayout) rootView, menuItemValueTv, moreMenuItemIconIv,
          moreMenuItemNameTv, moreMenuItemValueTv);
    }
    // id holds the lookup that failed. For example, with moreMenuItemNameTv absent, the two
    // earlier lookups succeed and the message names moreMenuItemNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
