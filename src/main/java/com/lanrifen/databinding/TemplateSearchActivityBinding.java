/*
 * Binds the template_search_activity layout, whose root is a CoordinatorLayout, to three typed
 * fields. inflate inflates the layout and passes its root to bind. bind finds each child by id in
 * order and throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding through the private constructor.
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
import com.lanrifen.ui.layout.toolbar.IFabSearchToolbar;

public final class TemplateSearchActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IFabProgressLayout ifabGlobalProgressLayout;

  @NonNull
  public final FrameLayout ifabRootContainer;

  @NonNull
  public final IFabSearchToolbar ifabSearchToolbar;

  private TemplateSearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IFabProgressLayout ifabGlobalProgressLayout,
      @NonNull FrameLayout ifabRootContainer, @NonNull IFabSearchToolbar ifabSearchToolbar) {
    this.rootView = rootView;
    this.ifabGlobalProgressLayout = ifabGlobalProgressLayout;
    this.ifabRootContainer = ifabRootContainer;
    this.ifabSearchToolbar = ifabSearchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is this layout's own root; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.template_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still set to the lookup that failed;
    // ifabGlobalProgressLayout is checked first, then ifabRootContainer, then ifabSearchToolbar.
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

      id = R.id.ifabSearchToolbar;
      IFabSearchToolbar ifabSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ifabSearchToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below it;
      // a root of another type throws ClassCastException here, after all three children were
      // found.
      return new TemplateSearchActivityBinding((CoordinatorLayout) rootView,
          ifabGlobalProgressLayout, ifabRootContainer, ifabSearchToolbar);
    }
    // Turns the failed numeric id into its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
