/*
 * Binds item_question_law, a ConstraintLayout holding an arrow ImageView and two TextViews, to
 * typed fields. inflate builds the layout and forwards the root to bind. bind finds
 * lawTagArrowImage, lawTagCategoryNameTv and lawTagChapterNameTv in that order and builds the
 * binding only when all three exist, otherwise throwing with the first missing id.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemQuestionLawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lawTagArrowImage;

  @NonNull
  public final TextView lawTagCategoryNameTv;

  @NonNull
  public final TextView lawTagChapterNameTv;

  private ItemQuestionLawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lawTagArrowImage, @NonNull TextView lawTagCategoryNameTv,
      @NonNull TextView lawTagChapterNameTv) {
    this.rootView = rootView;
    this.lawTagArrowImage = lawTagArrowImage;
    this.lawTagCategoryNameTv = lawTagCategoryNameTv;
    this.lawTagChapterNameTv = lawTagChapterNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionLawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and the item is attached by hand so the
    // returned view is its own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_question_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionLawBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the failing id. For example, a missing chapter text view leaves id equal to
      // R.id.lawTagChapterNameTv.
      id = R.id.lawTagArrowImage;
      ImageView lawTagArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (lawTagArrowImage == null) {
        break missingId;
      }

      id = R.id.lawTagCategoryNameTv;
      TextView lawTagCategoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawTagCategoryNameTv == null) {
        break missingId;
      }

      id = R.id.lawTagChapterNameTv;
      TextView lawTagChapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawTagChapterNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemQuestionLawBinding((ConstraintLayout) rootView, lawTagArrowImage,
          lawTagCategoryNameTv, lawTagChapterNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
