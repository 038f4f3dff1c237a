/*
 * Binds the item_language layout, a LinearLayout root holding a TextView and three ImageViews, to
 * final fields. inflate creates the view tree and passes its root to bind. bind looks up each
 * child id in a fixed order and builds the binding only once all four are found, so no field is
 * ever left null.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadLanguageBtn;

  @NonNull
  public final TextView languageNameTv;

  @NonNull
  public final ImageView removeLanguageBtn;

  @NonNull
  public final ImageView updateLanguageBtn;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadLanguageBtn, @NonNull TextView languageNameTv,
      @NonNull ImageView removeLanguageBtn, @NonNull ImageView updateLanguageBtn) {
    this.rootView = rootView;
    this.downloadLanguageBtn = downloadLanguageBtn;
    this.languageNameTv = languageNameTv;
    this.removeLanguageBtn = removeLanguageBtn;
    this.updateLanguageBtn = updateLanguageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand returns the row's own root, not the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in field order, and id keeps the one last tried, so the error names the
      // first missing view. For example, if both languageNameTv and updateLanguageBtn are absent,
      // the message names languageNameTv.
      id = R.id.downloadLanguageBtn;
      ImageView downloadLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadLanguageBtn == null) {
        break missingId;
      }

      id = R.id.languageNameTv;
      TextView languageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTv == null) {
        break missingId;
      }

      id = R.id.removeLanguageBtn;
      ImageView removeLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLanguageBtn == null) {
        break missingId;
      }

      id = R.id.updateLanguageBtn;
      ImageView updateLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLanguageBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout or this cast
      // throws.
      return new ItemLanguageBinding((LinearLayout) rootView, downloadLanguageBtn, languageNameTv,
          removeLanguageBtn, updateLanguageBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
