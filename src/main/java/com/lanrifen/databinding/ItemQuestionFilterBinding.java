/*
 * Binds item_question_filter, a LinearLayout row with lawFilterNameTv and
 * lawFilterSelectIndicatorIv, to typed fields. inflate creates the layout and hands the root to
 * bind. bind resolves both children in order and throws with the missing id's resource name if
 * either is absent.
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

public final class ItemQuestionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawFilterNameTv;

  @NonNull
  public final ImageView lawFilterSelectIndicatorIv;

  private ItemQuestionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lawFilterNameTv, @NonNull ImageView lawFilterSelectIndicatorIv) {
    this.rootView = rootView;
    this.lawFilterNameTv = lawFilterNameTv;
    this.lawFilterSelectIndicatorIv = lawFilterSelectIndicatorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the row is attached separately so the
    // inflated root is bound. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.lawFilterNameTv;
      TextView lawFilterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterNameTv == null) {
        break missingId;
      }

      // Reached only once lawFilterNameTv exists, so a null here reports
      // lawFilterSelectIndicatorIv.
      id = R.id.lawFilterSelectIndicatorIv;
      ImageView lawFilterSelectIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterSelectIndicatorIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemQuestionFilterBinding((LinearLayout) rootView, lawFilterNameTv,
          lawFilterSelectIndicatorIv);
    }
    // Whichever id was last assigned before the break is named here through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
