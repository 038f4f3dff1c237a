/*
 * Binds the activity_season_settings layout: a FrameLayout root containing a RecyclerView, an
 * IFabSwipeRefreshLayout and a RoundedButton. inflate creates the tree from the layout, optionally
 * adds it to a parent, and delegates to bind. bind resolves the three children by id in a fixed
 * order and throws on the first one absent. The returned object only exposes the views and holds
 * no other state.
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

public final class ActivitySeasonSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView seasonSettingsRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout seasonSettingsRefreshLayout;

  @NonNull
  public final RoundedButton seasonSettingsSubmitBtn;

  private ActivitySeasonSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView seasonSettingsRecyclerView,
      @NonNull IFabSwipeRefreshLayout seasonSettingsRefreshLayout,
      @NonNull RoundedButton seasonSettingsSubmitBtn) {
    this.rootView = rootView;
    this.seasonSettingsRecyclerView = seasonSettingsRecyclerView;
    this.seasonSettingsRefreshLayout = seasonSettingsRefreshLayout;
    this.seasonSettingsSubmitBtn = seasonSettingsSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated standalone and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it, so the view returned here is always the layout's own root, as bind requires.
    View root = inflater.inflate(R.layout.activity_season_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonSettingsBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.seasonSettingsRecyclerView;
      RecyclerView seasonSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.seasonSettingsRefreshLayout;
      // The lookup's result is assigned straight to the custom refresh layout type, so a view with
      // this id of another type fails here with ClassCastException.
      IFabSwipeRefreshLayout seasonSettingsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonSettingsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.seasonSettingsSubmitBtn;
      RoundedButton seasonSettingsSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (seasonSettingsSubmitBtn == null) {
        break missingId;
      }

      // Only reached after all three lookups; the layout root must be a FrameLayout for this cast
      // to hold.
      return new ActivitySeasonSettingsBinding((FrameLayout) rootView, seasonSettingsRecyclerView,
          seasonSettingsRefreshLayout, seasonSettingsSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
