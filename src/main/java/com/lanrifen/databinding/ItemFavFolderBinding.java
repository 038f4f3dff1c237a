/*
 * Inflates the item_fav_folder layout, whose root is a SquareLayout, and binds it with the
 * TextView found by id lawFavoritesFolderTv. Both inflate overloads delegate to bind, which throws
 * a NullPointerException naming the id when that TextView is missing, so callers never get a
 * binding with a null field.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.SquareLayout;

public final class ItemFavFolderBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final TextView lawFavoritesFolderTv;

  private ItemFavFolderBinding(@NonNull SquareLayout rootView,
      @NonNull TextView lawFavoritesFolderTv) {
    this.rootView = rootView;
    this.lawFavoritesFolderTv = lawFavoritesFolderTv;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and the separate
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fav_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lawFavoritesFolderTv;
      TextView lawFavoritesFolderTv = ViewBindings.findChildViewById(rootView, id);
      if (lawFavoritesFolderTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SquareLayout.
      return new ItemFavFolderBinding((SquareLayout) rootView, lawFavoritesFolderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
