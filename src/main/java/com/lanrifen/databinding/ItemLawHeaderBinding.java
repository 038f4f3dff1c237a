/*
 * Binds item_law_header, whose root is itself a TextView, so bind does no id lookup. The root and
 * lawHeaderNameTv are the same view object.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrifen.R;

public final class ItemLawHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lawHeaderNameTv;

  private ItemLawHeaderBinding(@NonNull TextView rootView, @NonNull TextView lawHeaderNameTv) {
    this.rootView = rootView;
    this.lawHeaderNameTv = lawHeaderNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLawHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLawHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_law_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLawHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-id path, since there is no child to
    // search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the inflated root is not a TextView.
    return new ItemLawHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
