/*
 * Binds the activity_law_search layout to typed fields. inflate creates the view tree. bind then
 * finds an info view, a list and a swipe-refresh container under the root and builds the binding
 * around the FrameLayout root. Instances are created only through bind, so every instance holds
 * all three views.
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
import com.lanrifen.ui.edittext.IFabInfoView;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class ActivityLawSearchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it, and bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabInfoView lawSearchInfoView;

  @NonNull
  public final RecyclerView lawSearchRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout lawSearchRefreshLayout;

  private ActivityLawSearchBinding(@NonNull FrameLayout rootView,
      @NonNull IFabInfoView lawSearchInfoView, @NonNull RecyclerView lawSearchRecyclerView,
      @NonNull IFabSwipeRefreshLayout lawSearchRefreshLayout) {
    this.rootView = rootView;
    this.lawSearchInfoView = lawSearchInfoView;
    this.lawSearchRecyclerView = lawSearchRecyclerView;
    this.lawSearchRefreshLayout = lawSearchRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment. The result's root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root rather than the
    // parent, which bind depends on.
    View root = inflater.inflate(R.layout.activity_law_search, parent, false);
    if (attachToParent) {
      // Runs only when attachment is requested, so a non-null parent is needed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The info view is checked first, then the list, then the refresh layout. The first absent one
    // ends the block with its ID left in id.
    missingId: {
      id = R.id.lawSearchInfoView;
      IFabInfoView lawSearchInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lawSearchInfoView == null) {
        break missingId;
      }

      id = R.id.lawSearchRecyclerView;
      RecyclerView lawSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lawSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.lawSearchRefreshLayout;
      IFabSwipeRefreshLayout lawSearchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawSearchRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast assumes a FrameLayout root and
      // throws ClassCastException otherwise.
      return new ActivityLawSearchBinding((FrameLayout) rootView, lawSearchInfoView,
          lawSearchRecyclerView, lawSearchRefreshLayout);
    }
    // Turns the ID into a readable resource name for the message. For example, a missing list
    // reports a name ending in id/lawSearchRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
