/*
 * Binds the item_question_radio_filter layout, a LinearLayout root holding one TextView and one
 * ImageView. Both inflate overloads end in bind, which finds the two children. The private
 * constructor only stores what bind found, so the final public fields are set once and are
 * non-null.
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

public final class ItemQuestionRadioFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawFilterNameTv;

  @NonNull
  public final ImageView lawFilterSelectIndicatorIv;

  private ItemQuestionRadioFilterBinding(@NonNull LinearLayout rootView,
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
  public static ItemQuestionRadioFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRadioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_radio_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRadioFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first failure. If lawFilterNameTv is absent,
    // lawFilterSelectIndicatorIv is not searched for, and the exception names only the first.
    missingId: {
      id = R.id.lawFilterNameTv;
      TextView lawFilterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterNameTv == null) {
        break missingId;
      }

      id = R.id.lawFilterSelectIndicatorIv;
      ImageView lawFilterSelectIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterSelectIndicatorIv == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemQuestionRadioFilterBinding((LinearLayout) rootView, lawFilterNameTv,
          lawFilterSelectIndicatorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
