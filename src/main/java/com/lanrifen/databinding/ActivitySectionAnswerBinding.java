/*
 * Binds the activity_section_answer layout: a ScrollView root holding three TextViews, a
 * LinearLayout and three AppCompatButtons. inflate builds the tree and hands the root to bind.
 * bind resolves the seven children by id one after another and builds the binding only if every
 * one is present; otherwise it throws, naming the first absent id. The result carries no state
 * beyond these final view references, so each binding belongs to exactly one inflated tree.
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

public final class ActivitySectionAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout answerExtraContainer;

  @NonNull
  public final AppCompatButton answerHideBtn;

  @NonNull
  public final TextView answerHtmlContentTv;

  @NonNull
  public final AppCompatButton answerLawDetailsBtn;

  @NonNull
  public final TextView answerQuestionContentTv;

  @NonNull
  public final TextView answerQuestionTagsTv;

  @NonNull
  public final AppCompatButton answerShowBtn;

  private ActivitySectionAnswerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout answerExtraContainer, @NonNull AppCompatButton answerHideBtn,
      @NonNull TextView answerHtmlContentTv, @NonNull AppCompatButton answerLawDetailsBtn,
      @NonNull TextView answerQuestionContentTv, @NonNull TextView answerQuestionTagsTv,
      @NonNull AppCompatButton answerShowBtn) {
    this.rootView = rootView;
    this.answerExtraContainer = answerExtraContainer;
    this.answerHideBtn = answerHideBtn;
    this.answerHtmlContentTv = answerHtmlContentTv;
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
  public static ActivitySectionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens below
    // via addView so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_section_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionAnswerBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // The seven checks run in declaration order; if, say, answerHideBtn and answerShowBtn are both
    // absent, the break at answerHideBtn fires first and only that id appears in the message.
    missingId: {
      id = R.id.answerExtraContainer;
      LinearLayout answerExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerExtraContainer == null) {
        break missingId;
      }

      id = R.id.answerHideBtn;
      AppCompatButton answerHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerHideBtn == null) {
        break missingId;
      }

      id = R.id.answerHtmlContentTv;
      TextView answerHtmlContentTv = ViewBindings.findChildViewById(rootView, id);
      if (answerHtmlContentTv == null) {
        break missingId;
      }

      id = R.id.answerLawDetailsBtn;
      AppCompatButton answerLawDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerLawDetailsBtn == null) {
        break missingId;
      }

      id = R.id.answerQuestionContentTv;
      TextView answerQuestionContentTv = ViewBindings.findChildViewById(rootView, id);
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

      // At this point every lookup returned non-null; the ScrollView cast ties this binding to
      // layouts whose root is a ScrollView.
      return new ActivitySectionAnswerBinding((ScrollView) rootView, answerExtraContainer,
          answerHideBtn, answerHtmlContentTv, answerLawDetailsBtn, answerQuestionContentTv,
          answerQuestionTagsTv, answerShowBtn);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
