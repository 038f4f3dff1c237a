/*
 * Binds the item_fav_law_chapter layout, whose root view is itself a TextView; there are no
 * children to look up, so bind only checks for null and wraps the root.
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

public final class ItemFavLawChapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView favLawChapterTitleTv;

  private ItemFavLawChapterBinding(@NonNull TextView rootView,
      @NonNull TextView favLawChapterTitleTv) {
    this.rootView = rootView;
    this.favLawChapterTitleTv = favLawChapterTitleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavLawChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavLawChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent only shapes layout params; attachToParent true adds the
    // root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fav_law_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavLawChapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object serves as both root and favLawChapterTitleTv, so changes through either
    // reference affect one view.
    TextView favLawChapterTitleTv = (TextView) rootView;

    return new ItemFavLawChapterBinding((TextView) rootView, favLawChapterTitleTv);
  }
}
