/*
 * Binds the activity_questions_filter layout. inflate builds the tree, and bind finds a
 * swipe-refresh container, a list and a submit button under the FrameLayout root before
 * constructing the binding. All fields are final and set once, so a binding always holds the exact
 * views found at bind time.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.button.RoundedButton;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class ActivityQuestionsFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout's top view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabSwipeRefreshLayout qaRefreshLayout;

  @NonNull
  public final RecyclerView questionsFilterRecyclerView;

  @NonNull
  public final RoundedButton questionsFilterSubmitBtn;

  private ActivityQuestionsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull IFabSwipeRefreshLayout qaRefreshLayout,
      @NonNull RecyclerView questionsFilterRecyclerView,
      @NonNull RoundedButton questionsFilterSubmitBtn) {
    this.rootView = rootView;
    this.qaRefreshLayout = qaRefreshLayout;
    this.questionsFilterRecyclerView = questionsFilterRecyclerView;
    this.questionsFilterSubmitBtn = questionsFilterSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, not the parent. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_questions_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachment is requested, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The refresh layout is searched first, then the list, then the button. If the list and the
    // button are both missing, the list's ID is reported.
    missingId: {
      id = R.id.qaRefreshLayout;
      IFabSwipeRefreshLayout qaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.questionsFilterRecyclerView;
      RecyclerView questionsFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionsFilterSubmitBtn;
      RoundedButton questionsFilterSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionsFilterSubmitBtn == null) {
        break missingId;
      }

      // All three views were found. The cast throws if the root is not a FrameLayout.
      return new ActivityQuestionsFilterBinding((FrameLayout) rootView, qaRefreshLayout,
          questionsFilterRecyclerView, questionsFilterSubmitBtn);
    }
    // Maps the numeric ID to its resource name for the message, for example a name ending in
    // id/questionsFilterSubmitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
