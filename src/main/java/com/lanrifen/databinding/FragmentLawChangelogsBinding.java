/*
 * Binds the fragment_law_changelogs layout, a FrameLayout root with an info view, two
 * RoundedButtons, a RecyclerView, a swipe-refresh layout and a WaveSideBar, to six typed fields.
 * The inflate methods create the tree and end in bind. bind resolves the six ids in declaration
 * order and returns a binding only if each one is found. Otherwise it throws with the resource
 * name of the first missing id. The binding keeps only final references, so a new tree needs a new
 * bind call.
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

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabInfoView;
import com.lanrifen.ui.layout.button.RoundedButton;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class FragmentLawChangelogsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabInfoView lawChangelogInfoView;

  /**
   * One of two RoundedButton fields; they are distinguished only by their ids, so swapping the ids
   * in the layout would swap which field each button lands in without any error.
   */
  @NonNull
  public final RoundedButton lawChangelogNetworkOfflineButton;

  @NonNull
  public final RecyclerView lawChangelogRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout lawChangelogRefreshLayout;

  @NonNull
  public final RoundedButton lawChangelogViewPresentationButton;

  /**
   * Typed as WaveSideBar from the com.gjiazhe.wavesidebar library, so the layout must declare that
   * class under lawChaptersSidebarView.
   */
  @NonNull
  public final WaveSideBar lawChaptersSidebarView;

  /**
   * Private; only bind constructs instances, after confirming all six views exist.
   */
  private FragmentLawChangelogsBinding(@NonNull FrameLayout rootView,
      @NonNull IFabInfoView lawChangelogInfoView,
      @NonNull RoundedButton lawChangelogNetworkOfflineButton,
      @NonNull RecyclerView lawChangelogRecyclerView,
      @NonNull IFabSwipeRefreshLayout lawChangelogRefreshLayout,
      @NonNull RoundedButton lawChangelogViewPresentationButton,
      @NonNull WaveSideBar lawChaptersSidebarView) {
    this.rootView = rootView;
    this.lawChangelogInfoView = lawChangelogInfoView;
    this.lawChangelogNetworkOfflineButton = lawChangelogNetworkOfflineButton;
    this.lawChangelogRecyclerView = lawChangelogRecyclerView;
    this.lawChangelogRefreshLayout = lawChangelogRefreshLayout;
    this.lawChangelogViewPresentationButton = lawChangelogViewPresentationButton;
    this.lawChaptersSidebarView = lawChaptersSidebarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawChangelogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawChangelogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is passed; the parent only supplies layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_law_changelogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawChangelogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits at the first null lookup, with id set to that view's id; later ids are never
    // tried.
    missingId: {
      id = R.id.lawChangelogInfoView;
      IFabInfoView lawChangelogInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogInfoView == null) {
        break missingId;
      }

      id = R.id.lawChangelogNetworkOfflineButton;
      // The declared RoundedButton type fixes the cast, so a plain button under this id fails with
      // ClassCastException.
      RoundedButton lawChangelogNetworkOfflineButton = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogNetworkOfflineButton == null) {
        break missingId;
      }

      id = R.id.lawChangelogRecyclerView;
      RecyclerView lawChangelogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogRecyclerView == null) {
        break missingId;
      }

      id = R.id.lawChangelogRefreshLayout;
      IFabSwipeRefreshLayout lawChangelogRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lawChangelogViewPresentationButton;
      RoundedButton lawChangelogViewPresentationButton = ViewBindings.findChildViewById(rootView, id);
      if (lawChangelogViewPresentationButton == null) {
        break missingId;
      }

      id = R.id.lawChaptersSidebarView;
      WaveSideBar lawChaptersSidebarView = ViewBindings.findChildViewById(rootView, id);
      if (lawChaptersSidebarView == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The view passed to bind must be a FrameLayout or
      // the cast throws.
      return new FragmentLawChangelogsBinding((FrameLayout) rootView, lawChangelogInfoView,
          lawChangelogNetworkOfflineButton, lawChangelogRecyclerView, lawChangelogRefreshLayout,
          lawChangelogViewPresentationButton, lawChaptersSidebarView);
    }
    // If, for example, lawChangelogRecyclerView is absent, the message ends with
    // package:id/lawChangelogRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
