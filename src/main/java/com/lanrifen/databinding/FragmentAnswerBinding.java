/*
 * Wraps the fragment_answer layout so callers get its seven child views as typed, non-null fields
 * instead of looking each one up by id. Both inflate methods build the view tree and hand it to
 * bind. A view that is already inflated can go straight to bind. bind resolves every required id
 * in a fixed order and builds the object only when all of them are found; otherwise it throws and
 * names the first absent id. Each instance holds the ScrollView root, returned by getRoot, and
 * keeps no other state.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.textview.IFABTextView;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton answerHideBtn;

  @NonNull
  public final IFABTextView answerHtmlContentTv;

  @NonNull
  public final LinearLayout answerImagesContainer;

  @NonNull
  public final AppCompatButton answerLawDetailsBtn;

  @NonNull
  public final IFABTextView answerQuestionContentTv;

  @NonNull
  public final TextView answerQuestionTagsTv;

  @NonNull
  public final AppCompatButton answerShowBtn;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * present.
   */
  private FragmentAnswerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton answerHideBtn, @NonNull IFABTextView answerHtmlContentTv,
      @NonNull LinearLayout answerImagesContainer, @NonNull AppCompatButton answerLawDetailsBtn,
      @NonNull IFABTextView answerQuestionContentTv, @NonNull TextView answerQuestionTagsTv,
      @NonNull AppCompatButton answerShowBtn) {
    this.rootView = rootView;
    this.answerHideBtn = answerHideBtn;
    this.answerHtmlContentTv = answerHtmlContentTv;
    this.answerImagesContainer = answerImagesContainer;
    this.answerLawDetailsBtn = answerLawDetailsBtn;
    this.answerQuestionContentTv = answerQuestionContentTv;
    this.answerQuestionTagsTv = answerQuestionTagsTv;
    this.answerShowBtn = answerShowBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the next step. Passing
    // true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the null check, so a break leaves id holding the id that
    // failed. Only the first missing view is reported, even when later ones are absent too.
    missingId: {
      id = R.id.answerHideBtn;
      // The variable's declared type fixes the result type, so a view of another class under this
      // id fails with ClassCastException rather than returning null.
      AppCompatButton answerHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerHideBtn == null) {
        break missingId;
      }

      id = R.id.answerHtmlContentTv;
      IFABTextView answerHtmlContentTv = ViewBindings.findChildViewById(rootView, id);
      if (answerHtmlContentTv == null) {
        break missingId;
      }

      id = R.id.answerImagesContainer;
      LinearLayout answerImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerImagesContainer == null) {
        break missingId;
      }

      id = R.id.answerLawDetailsBtn;
      AppCompatButton answerLawDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerLawDetailsBtn == null) {
        break missingId;
      }

      id = R.id.answerQuestionContentTv;
      IFABTextView answerQuestionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (answerQuestionContentTv == null) {
        break missingId;
      }

      id = R.id.answerQuestionTagsTv;
      TextView answerQuestionTagsTv = ViewBindings.findChildViewById(rootView, id);
      if (answerQuestionTagsTv == null) {
        break missingId;
      }

      id = R.id.answerShowBtn;
      AppCompatButton answerShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerShowBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ScrollView, for example
      // a child view instead of the layout root.
      return new FragmentAnswerBinding((ScrollView) rootView, answerHideBtn, answerHtmlContentTv,
          answerImagesContainer, answerLawDetailsBtn, answerQuestionContentTv, answerQuestionTagsTv,
          answerShowBtn);
    }
    // If, say, answerHtmlContentTv is the first view not found, getResourceName turns its numeric
    // id into a readable name in package:id/answerHtmlContentTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
