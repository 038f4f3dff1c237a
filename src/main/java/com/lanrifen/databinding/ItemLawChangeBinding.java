/*
 * Binds item_law_change, a LinearLayout with two TextViews, to typed fields. The inflate overloads
 * create the layout and pass its root to bind. bind resolves lawChangelogCategoryNameTv and then
 * lawChangelogTv, and builds the binding only when both exist.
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

public final class ItemLawChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawChangelogCategoryNameTv;

  @NonNull
  public final TextView lawChangelogTv;

  private ItemLawChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lawChangelogCategoryNameTv, @NonNull TextView lawChangelogTv) {
    this.rootView = rootView;
    this.lawChangelogCategoryNameTv = lawChangelogCategoryNameTv;
    this.lawChangelogTv = lawChangelogTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLawChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLawChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent supplies layout parameters, and adding the view separately keeps the
    // returned View the item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_law_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLawChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Order matters for the error: if the category text view is missing, lawChangelogTv is never
      // looked up and the message names the category id.
      id = R.id.lawChangelogCategoryNameTv;
      TextView lawChangelogCategoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogCategoryNameTv == null) {
        break missingId;
      }

      id = R.id.lawChangelogTv;
      TextView lawChangelogTv = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemLawChangeBinding((LinearLayout) rootView, lawChangelogCategoryNameTv,
          lawChangelogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
