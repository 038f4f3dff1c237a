/*
 * Binds item_question, a LinearLayout holding an IFABTextView, several TextViews, an ImageView and
 * a plain View, to typed fields. inflate builds the views and forwards the root to bind, which
 * looks up seven ids in field order. The first missing id stops the search and is named in a
 * NullPointerException, so a returned binding has every field set.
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
import com.lanrifen.ui.textview.IFABTextView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerSavedButton;

  /**
   * This field is typed only as View, so the binding exposes nothing beyond View's own methods for
   * it.
   */
  @NonNull
  public final View answerSavedDot;

  @NonNull
  public final TextView answerSeenButton;

  @NonNull
  public final IFABTextView questionContentTv;

  @NonNull
  public final ImageView questionMoreIcon;

  @NonNull
  public final TextView questionTagsTv;

  @NonNull
  public final TextView seeTheAnswerButton;

  private ItemQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerSavedButton, @NonNull View answerSavedDot,
      @NonNull TextView answerSeenButton, @NonNull IFABTextView questionContentTv,
      @NonNull ImageView questionMoreIcon, @NonNull TextView questionTagsTv,
      @NonNull TextView seeTheAnswerButton) {
    this.rootView = rootView;
    this.answerSavedButton = answerSavedButton;
    this.answerSavedDot = answerSavedDot;
    this.answerSeenButton = answerSeenButton;
    this.questionContentTv = questionContentTv;
    this.questionMoreIcon = questionMoreIcon;
    this.questionTagsTv = questionTagsTv;
    this.seeTheAnswerButton = seeTheAnswerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and the item is attached by hand so the
    // returned view is the item root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.answerSavedButton;
      TextView answerSavedButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSavedButton == null) {
        break missingId;
      }

      id = R.id.answerSavedDot;
      // Any view type satisfies this lookup, so only a missing id can fail it.
      View answerSavedDot = ViewBindings.findChildViewById(rootView, id);
      if (answerSavedDot == null) {
        break missingId;
      }

      id = R.id.answerSeenButton;
      TextView answerSeenButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSeenButton == null) {
        break missingId;
      }

      id = R.id.questionContentTv;
      // A view with this id that is not an IFABTextView causes ClassCastException at this
      // assignment instead of the missing-id error.
      IFABTextView questionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (questionContentTv == null) {
        break missingId;
      }

      id = R.id.questionMoreIcon;
      ImageView questionMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionMoreIcon == null) {
        break missingId;
      }

      id = R.id.questionTagsTv;
      TextView questionTagsTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTagsTv == null) {
        break missingId;
      }

      id = R.id.seeTheAnswerButton;
      TextView seeTheAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (seeTheAnswerButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. For example, if questionTagsTv is absent,
      // the five earlier views are found but the method throws naming questionTagsTv.
      return new ItemQuestionBinding((LinearLayout) rootView, answerSavedButton, answerSavedDot,
          answerSeenButton, questionContentTv, questionMoreIcon, questionTagsTv, seeTheAnswerButton);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
