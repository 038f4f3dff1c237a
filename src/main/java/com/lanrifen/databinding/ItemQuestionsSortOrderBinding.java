/*
 * Wraps the item_questions_sort_order layout, whose FrameLayout root holds two AppCompatButton
 * children. Callers either inflate it or bind an existing tree. Either way bind locates both
 * buttons, and the private constructor keeps them together with the root, which getRoot returns.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemQuestionsSortOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton questionsSortByLaws;

  @NonNull
  public final AppCompatButton questionsSortByNewest;

  private ItemQuestionsSortOrderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton questionsSortByLaws, @NonNull AppCompatButton questionsSortByNewest) {
    this.rootView = rootView;
    this.questionsSortByLaws = questionsSortByLaws;
    this.questionsSortByNewest = questionsSortByNewest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionsSortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater take the root's layout
    // parameters from parent and still return the root itself. addView below attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_questions_sort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsSortOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block with break skips the return, so the code after the block runs
    // only when a lookup came back null.
    missingId: {
      id = R.id.questionsSortByLaws;
      AppCompatButton questionsSortByLaws = ViewBindings.findChildViewById(rootView, id);
      if (questionsSortByLaws == null) {
        break missingId;
      }

      id = R.id.questionsSortByNewest;
      AppCompatButton questionsSortByNewest = ViewBindings.findChildViewById(rootView, id);
      if (questionsSortByNewest == null) {
        break missingId;
      }

      return new ItemQuestionsSortOrderBinding((FrameLayout) rootView, questionsSortByLaws,
          questionsSortByNewest);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
