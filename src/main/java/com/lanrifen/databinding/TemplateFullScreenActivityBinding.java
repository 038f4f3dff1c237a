/*
 * Binds the template_full_screen_activity layout to typed fields under a CoordinatorLayout root:
 * an IFabProgressLayout, a FrameLayout and an IFabToolbar. inflate builds the views and hands them
 * to bind. bind returns an instance only when all three children are found and otherwise throws
 * naming the first missing one.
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

import com.lanrifen.R;
import com.lanrifen.ui.layout.progress.IFabProgressLayout;
import com.lanrifen.ui.layout.toolbar.IFabToolbar;

/**
 * Instances are created only through bind, which guarantees that every field refers to a found
 * view.
 */
public final class TemplateFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IFabProgressLayout ifabGlobalProgressLayout;

  @NonNull
  public final FrameLayout ifabRootContainer;

  @NonNull
  public final IFabToolbar ifabToolbar;

  private TemplateFullScreenActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IFabProgressLayout ifabGlobalProgressLayout,
      @NonNull FrameLayout ifabRootContainer, @NonNull IFabToolbar ifabToolbar) {
    this.rootView = rootView;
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
  public static TemplateFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.template_full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFullScreenActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run in declaration order, and the first miss ends the block. If
    // ifabRootContainer is absent, ifabToolbar is never looked up.
    missingId: {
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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new TemplateFullScreenActivityBinding((CoordinatorLayout) rootView,
          ifabGlobalProgressLayout, ifabRootContainer, ifabToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
