/*
 * Binds the template_activity layout to typed fields under a CoordinatorLayout root: an
 * AppBarLayout, an IFabHorizontalProgressView, an IFabProgressLayout, a FrameLayout and an
 * IFabToolbar. Callers inflate a new tree with inflate, or wrap an existing one with bind. bind
 * finds the five children by id in a fixed order and returns the binding only when every one
 * exists; otherwise it throws with the first missing id.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrifen.R;
import com.lanrifen.ui.layout.progress.IFabHorizontalProgressView;
import com.lanrifen.ui.layout.progress.IFabProgressLayout;
import com.lanrifen.ui.layout.toolbar.IFabToolbar;

/**
 * Only getRoot exposes the root; the five children are public final fields that refer to views
 * within that root's tree.
 */
public final class TemplateActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ifabAppBarLayout;

  @NonNull
  public final IFabHorizontalProgressView ifabGlobalHorizontalProgressView;

  @NonNull
  public final IFabProgressLayout ifabGlobalProgressLayout;

  @NonNull
  public final FrameLayout ifabRootContainer;

  @NonNull
  public final IFabToolbar ifabToolbar;

  private TemplateActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ifabAppBarLayout,
      @NonNull IFabHorizontalProgressView ifabGlobalHorizontalProgressView,
      @NonNull IFabProgressLayout ifabGlobalProgressLayout,
      @NonNull FrameLayout ifabRootContainer, @NonNull IFabToolbar ifabToolbar) {
    this.rootView = rootView;
    this.ifabAppBarLayout = ifabAppBarLayout;
    this.ifabGlobalHorizontalProgressView = ifabGlobalHorizontalProgressView;
    this.ifabGlobalProgressLayout = ifabGlobalProgressLayout;
    this.ifabRootContainer = ifabRootContainer;
    this.ifabToolbar = ifabToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attaching, which leaves the root's
    // layout_ attributes without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false yields LayoutParams suited to parent without attaching. The
    // explicit addView then attaches only on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so none
    // of these five ids may belong to the root. A break here keeps the failing id for the message.
    missingId: {
      id = R.id.ifabAppBarLayout;
      AppBarLayout ifabAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifabAppBarLayout == null) {
        break missingId;
      }

      id = R.id.ifabGlobalHorizontalProgressView;
      IFabHorizontalProgressView ifabGlobalHorizontalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ifabGlobalHorizontalProgressView == null) {
        break missingId;
      }

      id = R.id.ifabGlobalProgressLayout;
      IFabProgressLayout ifabGlobalProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifabGlobalProgressLayout == null) {
        break missingId;
      }

      id = R.id.ifabRootContainer;
      FrameLayout ifabRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (ifabRootContainer == null) {
        break missingId;
      }

      id = R.id.ifabToolbar;
      IFabToolbar ifabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ifabToolbar == null) {
        break missingId;
      }

      // All five children were found. The cast requires the root to be a CoordinatorLayout and
      // throws ClassCastException otherwise.
      return new TemplateActivityBinding((CoordinatorLayout) rootView, ifabAppBarLayout,
          ifabGlobalHorizontalProgressView, ifabGlobalProgressLayout, ifabRootContainer,
          ifabToolbar);
    }
    // Resolving the id to its resource name makes the exception state which required view was
    // absent. An id unknown to the resources would make getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
