/*
 * Inflates the item_chapter_question_filter row and binds its LinearLayout root, a TextView and an
 * ImageView. bind resolves the TextView first and the ImageView second, exiting the labeled block
 * at the first one not found, so the exception always names the earliest absent view; a binding is
 * built only when both exist.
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

public final class ItemChapterQuestionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawFilterNameTv;

  @NonNull
  public final ImageView lawFilterSelectIndicatorIv;

  private ItemChapterQuestionFilterBinding(@NonNull LinearLayout rootView,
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
  public static ItemChapterQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes layout params only; a true attachToParent adds
    // the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter_question_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterQuestionFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lawFilterNameTv;
      TextView lawFilterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterNameTv == null) {
        break missingId;
      }

      id = R.id.lawFilterSelectIndicatorIv;
      // Reaching this lookup means lawFilterNameTv was found, so a failure here reports the
      // lawFilterSelectIndicatorIv id.
      ImageView lawFilterSelectIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (lawFilterSelectIndicatorIv == null) {
        break missingId;
      }

      return new ItemChapterQuestionFilterBinding((LinearLayout) rootView, lawFilterNameTv,
          lawFilterSelectIndicatorIv);
    }
    // The id is resolved to its package:type/entry name so the message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
