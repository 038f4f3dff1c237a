/*
 * Binds the fragment_favorite_details layout: a FrameLayout root holding an info view, a
 * RecyclerView and a swipe-refresh layout. Inflating goes through the inflate overloads into bind.
 * bind checks the three ids in order and either returns a fully populated instance or throws
 * naming the first missing one.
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

public final class FragmentFavoriteDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabInfoView favoriteInfoView;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout favoriteRefreshLayout;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentFavoriteDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull IFabInfoView favoriteInfoView, @NonNull RecyclerView favoriteRecyclerView,
      @NonNull IFabSwipeRefreshLayout favoriteRefreshLayout) {
    this.rootView = rootView;
    this.favoriteInfoView = favoriteInfoView;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.favoriteRefreshLayout = favoriteRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, a missing favoriteRecyclerView is reported even if favoriteRefreshLayout
    // is also absent, because the break happens at the first failure.
    missingId: {
      id = R.id.favoriteInfoView;
      IFabInfoView favoriteInfoView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInfoView == null) {
        break missingId;
      }

      id = R.id.favoriteRecyclerView;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteRefreshLayout;
      IFabSwipeRefreshLayout favoriteRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new FragmentFavoriteDetailsBinding((FrameLayout) rootView, favoriteInfoView,
          favoriteRecyclerView, favoriteRefreshLayout);
    }
    // The numeric id is turned into a resource name so the exception message reads like the
    // layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
