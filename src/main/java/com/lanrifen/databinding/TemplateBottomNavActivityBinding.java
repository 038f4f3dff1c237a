/*
 * Binds the template_bottom_nav_activity layout to typed fields under a CoordinatorLayout root: a
 * ChipNavigationBar, two FrameLayouts, an IFabProgressLayout and an IFabToolbar. The root is also
 * exposed as ifabRootTemplate. inflate creates the tree, and bind resolves five children by id
 * plus the root. Any missing child aborts binding with an exception naming it.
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
import com.lanrifen.ui.chipnavigation.ChipNavigationBar;
import com.lanrifen.ui.layout.progress.IFabProgressLayout;
import com.lanrifen.ui.layout.toolbar.IFabToolbar;

/**
 * Both getRoot and ifabRootTemplate hold the same CoordinatorLayout object, since bind passes the
 * cast root for each.
 */
public final class TemplateBottomNavActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipNavigationBar ifabBottomNavigationMenu;

  @NonNull
  public final FrameLayout ifabDim;

  @NonNull
  public final IFabProgressLayout ifabGlobalProgressLayout;

  @NonNull
  public final FrameLayout ifabRootContainer;

  /**
   * This field is the root itself, not a child view, so it is never null once bind succeeds.
   */
  @NonNull
  public final CoordinatorLayout ifabRootTemplate;

  @NonNull
  public final IFabToolbar ifabToolbar;

  private TemplateBottomNavActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipNavigationBar ifabBottomNavigationMenu, @NonNull FrameLayout ifabDim,
      @NonNull IFabProgressLayout ifabGlobalProgressLayout,
      @NonNull FrameLayout ifabRootContainer, @NonNull CoordinatorLayout ifabRootTemplate,
      @NonNull IFabToolbar ifabToolbar) {
    this.rootView = rootView;
    this.ifabBottomNavigationMenu = ifabBottomNavigationMenu;
    this.ifabDim = ifabDim;
    this.ifabGlobalProgressLayout = ifabGlobalProgressLayout;
    this.ifabRootContainer = ifabRootContainer;
    this.ifabRootTemplate = ifabRootTemplate;
    this.ifabToolbar = ifabToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBottomNavActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the full overload with a null parent and no attaching; the caller owns placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBottomNavActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when it is given, but attaching waits for addView below. That
    // call needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_bottom_nav_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBottomNavActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves the block with id set to that view. For example, a
    // missing ifabDim stops after two lookups, and the message names ifabDim.
    missingId: {
      id = R.id.ifabBottomNavigationMenu;
      ChipNavigationBar ifabBottomNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (ifabBottomNavigationMenu == null) {
        break missingId;
      }

      id = R.id.ifabDim;
      FrameLayout ifabDim = ViewBindings.findChildViewById(rootView, id);
      if (ifabDim == null) {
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

      // findChildViewById skips the view it searches from, so the root's own id cannot be found
      // that way. The root is cast directly instead, and this step needs no null check.
      CoordinatorLayout ifabRootTemplate = (CoordinatorLayout) rootView;

      id = R.id.ifabToolbar;
      IFabToolbar ifabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ifabToolbar == null) {
        break missingId;
      }

      // The root is cast twice to the same type: once for the private root field and once above
      // for ifabRootTemplate.
      return new TemplateBottomNavActivityBinding((CoordinatorLayout) rootView,
          ifabBottomNavigationMenu, ifabDim, ifabGlobalProgressLayout, ifabRootContainer,
          ifabRootTemplate, ifabToolbar);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
