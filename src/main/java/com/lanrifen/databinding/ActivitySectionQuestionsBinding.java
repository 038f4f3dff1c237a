/*
 * Binds the activity_section_questions layout: a FrameLayout root with a second FrameLayout
 * (ifabDim), a RecyclerView and an IFabSwipeRefreshLayout. inflate creates the tree, attaches it
 * only on request, then relies on bind to resolve the three children by id. Any child not found
 * stops binding with an exception naming the first one in lookup order.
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
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class ActivitySectionQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ifabDim;

  @NonNull
  public final RecyclerView sectionQuestionsRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout sectionQuestionsRefreshLayout;

  private ActivitySectionQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ifabDim, @NonNull RecyclerView sectionQuestionsRecyclerView,
      @NonNull IFabSwipeRefreshLayout sectionQuestionsRefreshLayout) {
    this.rootView = rootView;
    this.ifabDim = ifabDim;
    this.sectionQuestionsRecyclerView = sectionQuestionsRecyclerView;
    this.sectionQuestionsRefreshLayout = sectionQuestionsRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on attachToRoot being false; the explicit
    // addView after it does the attaching.
    View root = inflater.inflate(R.layout.activity_section_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionQuestionsBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // ifabDim is checked first, then the RecyclerView, then the refresh layout; e.g. if the last
    // two are both gone, sectionQuestionsRecyclerView is the id reported.
    missingId: {
      id = R.id.ifabDim;
      // ifabDim is a separate field from rootView even though both are FrameLayouts; it is found
      // by its own id.
      FrameLayout ifabDim = ViewBindings.findChildViewById(rootView, id);
      if (ifabDim == null) {
        break missingId;
      }

      id = R.id.sectionQuestionsRecyclerView;
      RecyclerView sectionQuestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionQuestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionQuestionsRefreshLayout;
      IFabSwipeRefreshLayout sectionQuestionsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionQuestionsRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups; the root must itself be a FrameLayout.
      return new ActivitySectionQuestionsBinding((FrameLayout) rootView, ifabDim,
          sectionQuestionsRecyclerView, sectionQuestionsRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
