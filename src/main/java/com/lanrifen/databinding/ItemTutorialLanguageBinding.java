/*
 * Binds the item_tutorial_language layout to typed fields: one TextView and two ImageViews held by
 * a LinearLayout root. Both inflate overloads delegate to bind, and bind builds the instance only
 * after all three children are found by id.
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

/**
 * All three child fields and the root are set once by the private constructor, which only bind
 * calls.
 */
public final class ItemTutorialLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tutorialLanguageNameTv;

  @NonNull
  public final ImageView tutorialLanguageRadioIndicatorIv;

  @NonNull
  public final ImageView tutorialLanguageSelectIndicatorIv;

  private ItemTutorialLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tutorialLanguageNameTv,
      @NonNull ImageView tutorialLanguageRadioIndicatorIv,
      @NonNull ImageView tutorialLanguageSelectIndicatorIv) {
    this.rootView = rootView;
    this.tutorialLanguageNameTv = tutorialLanguageNameTv;
    this.tutorialLanguageRadioIndicatorIv = tutorialLanguageRadioIndicatorIv;
    this.tutorialLanguageSelectIndicatorIv = tutorialLanguageSelectIndicatorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root gets no parent LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorial_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are tried in declaration order, and the first miss leaves the block with id naming that
    // view. If only tutorialLanguageSelectIndicatorIv is absent, the first two lookups succeed and
    // the third triggers the exception.
    missingId: {
      id = R.id.tutorialLanguageNameTv;
      TextView tutorialLanguageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLanguageNameTv == null) {
        break missingId;
      }

      id = R.id.tutorialLanguageRadioIndicatorIv;
      ImageView tutorialLanguageRadioIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLanguageRadioIndicatorIv == null) {
        break missingId;
      }

      id = R.id.tutorialLanguageSelectIndicatorIv;
      ImageView tutorialLanguageSelectIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLanguageSelectIndicatorIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type raises ClassCastException rather
      // than the missing-view exception.
      return new ItemTutorialLanguageBinding((LinearLayout) rootView, tutorialLanguageNameTv,
          tutorialLanguageRadioIndicatorIv, tutorialLanguageSelectIndicatorIv);
    }
    // The message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
