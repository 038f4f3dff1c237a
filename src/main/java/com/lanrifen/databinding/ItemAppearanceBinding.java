/*
 * Inflates the item_appearance row layout, whose LinearLayout root holds a TextView with id
 * themeNameTv, and binds both. inflate passes the new tree to bind, which fails with a
 * NullPointerException carrying the resource name if that TextView cannot be found.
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

public final class ItemAppearanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView themeNameTv;

  private ItemAppearanceBinding(@NonNull LinearLayout rootView, @NonNull TextView themeNameTv) {
    this.rootView = rootView;
    this.themeNameTv = themeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params, since no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; adding to it is conditional below
    // and needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppearanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.themeNameTv;
      TextView themeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTv == null) {
        break missingId;
      }

      return new ItemAppearanceBinding((LinearLayout) rootView, themeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
