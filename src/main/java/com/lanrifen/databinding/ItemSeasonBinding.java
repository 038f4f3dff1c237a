/*
 * Binds the item_season layout, a LinearLayout root holding one TextView, so callers reach the
 * text view through a field. Both inflate overloads pass the new tree to bind, which finds the
 * child and stores it with the root through the private constructor.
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

public final class ItemSeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seasonNameTv;

  private ItemSeasonBinding(@NonNull LinearLayout rootView, @NonNull TextView seasonNameTv) {
    this.rootView = rootView;
    this.seasonNameTv = seasonNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument. The addView below then attaches the
    // root on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.seasonNameTv;
      TextView seasonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (seasonNameTv == null) {
        break missingId;
      }

      return new ItemSeasonBinding((LinearLayout) rootView, seasonNameTv);
    }
    // Reached only when seasonNameTv was not found. The resource name of its ID is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
