/*
 * Inflates the item_fav_law_section_category layout and binds its ConstraintLayout root together
 * with a Guideline and a TextView looked up by id. inflate hands the tree to bind, which checks
 * the Guideline first and the TextView second; the first one missing ends the labeled block and is
 * reported through a NullPointerException with its resource name.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemFavLawSectionCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline favLawCategoryGuideline;

  @NonNull
  public final TextView favLawCategoryTitleTv;

  private ItemFavLawSectionCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline favLawCategoryGuideline, @NonNull TextView favLawCategoryTitleTv) {
    this.rootView = rootView;
    this.favLawCategoryGuideline = favLawCategoryGuideline;
    this.favLawCategoryTitleTv = favLawCategoryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavLawSectionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavLawSectionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; the root is attached separately when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_fav_law_section_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavLawSectionCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.favLawCategoryGuideline;
      // A Guideline is a view in the tree, so it is required here like any other child; a layout
      // missing it fails even if the TextView is present.
      Guideline favLawCategoryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (favLawCategoryGuideline == null) {
        break missingId;
      }

      id = R.id.favLawCategoryTitleTv;
      TextView favLawCategoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (favLawCategoryTitleTv == null) {
        break missingId;
      }

      return new ItemFavLawSectionCategoryBinding((ConstraintLayout) rootView,
          favLawCategoryGuideline, favLawCategoryTitleTv);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
