/*
 * Binds the fragment_favorites layout, a FrameLayout root with an info view and a RecyclerView, to
 * typed fields. inflate creates the tree and calls bind. bind resolves both ids and fails with an
 * exception naming the first one not found.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabInfoView favoritesInfoView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull IFabInfoView favoritesInfoView, @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.favoritesInfoView = favoritesInfoView;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If favoritesInfoView is absent, the break happens before favoritesRecyclerView is looked up,
    // so the message names favoritesInfoView only.
    missingId: {
      id = R.id.favoritesInfoView;
      IFabInfoView favoritesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesInfoView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout.
      return new FragmentFavoritesBinding((FrameLayout) rootView, favoritesInfoView,
          favoritesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
