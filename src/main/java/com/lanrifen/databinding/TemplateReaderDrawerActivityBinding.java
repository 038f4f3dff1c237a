/*
 * Binds the views of the template_reader_drawer_activity layout, whose root is a DrawerLayout, to
 * typed final fields. The inflate overloads inflate the layout and end in bind; a caller can also
 * pass a root it already holds straight to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Otherwise it passes every view it found to the private constructor, the only way an
 * instance is built. The fields are set once and afterwards only read.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrifen.R;
import com.lanrifen.ui.layout.toolbar.IFabToolbar;

/**
 * Each public field refers to a view inside the tree that getRoot returns, and the binding holds
 * no other state.
 */
public final class TemplateReaderDrawerActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as ifabDrawerLayout,
   * because bind fills that field with the root itself.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout ifabAppBarLayout;

  /**
   * Not looked up by id: bind casts the root view to DrawerLayout for this field, so this field
   * and getRoot return the same instance.
   */
  @NonNull
  public final DrawerLayout ifabDrawerLayout;

  @NonNull
  public final ImageView ifabMenuAimBtn;

  @NonNull
  public final ImageView ifabMenuCloseBtn;

  @NonNull
  public final ScrollView ifabMenuLawChaptersScrollView;

  @NonNull
  public final LinearLayout ifabMenuLayout;

  @NonNull
  public final TextView ifabMenuSeasonTv;

  @NonNull
  public final LinearLayout ifabSectionBottomMenu;

  @NonNull
  public final FloatingActionButton ifabSectionsDiffBtn;

  @NonNull
  public final FrameLayout ifabSectionsDiffLayout;

  @NonNull
  public final LinearLayout ifabSectionsMenu;

  @NonNull
  public final ImageView ifabSectionsMenuBtn;

  @NonNull
  public final IFabToolbar ifabToolbar;

  @NonNull
  public final AppCompatSeekBar lawProgressSeekBar;

  @NonNull
  public final TextView lawProgressValueTv;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  @NonNull
  public final ViewPager2 sectionsViewPager;

  @NonNull
  public final TextView toolbarSubtitle;

  /**
   * Private, so bind is the only way in; it stores the views without checking them, because bind
   * has already returned early on any null.
   */
  private TemplateReaderDrawerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout ifabAppBarLayout, @NonNull DrawerLayout ifabDrawerLayout,
      @NonNull ImageView ifabMenuAimBtn, @NonNull ImageView ifabMenuCloseBtn,
      @NonNull ScrollView ifabMenuLawChaptersScrollView, @NonNull LinearLayout ifabMenuLayout,
      @NonNull TextView ifabMenuSeasonTv, @NonNull LinearLayout ifabSectionBottomMenu,
      @NonNull FloatingActionButton ifabSectionsDiffBtn,
      @NonNull FrameLayout ifabSectionsDiffLayout, @NonNull LinearLayout ifabSectionsMenu,
      @NonNull ImageView ifabSectionsMenuBtn, @NonNull IFabToolbar ifabToolbar,
      @NonNull AppCompatSeekBar lawProgressSeekBar, @NonNull TextView lawProgressValueTv,
      @NonNull CoordinatorLayout overviewCoordinatorLayout,
      @NonNull ViewPager2 sectionsViewPager, @NonNull TextView toolbarSubtitle) {
    this.rootView = rootView;
    this.ifabAppBarLayout = ifabAppBarLayout;
    this.ifabDrawerLayout = ifabDrawerLayout;
    this.ifabMenuAimBtn = ifabMenuAimBtn;
    this.ifabMenuCloseBtn = ifabMenuCloseBtn;
    this.ifabMenuLawChaptersScrollView = ifabMenuLawChaptersScrollView;
    this.ifabMenuLayout = ifabMenuLayout;
    this.ifabMenuSeasonTv = ifabMenuSeasonTv;
    this.ifabSectionBottomMenu = ifabSectionBottomMenu;
    this.ifabSectionsDiffBtn = ifabSectionsDiffBtn;
    this.ifabSectionsDiffLayout = ifabSectionsDiffLayout;
    this.ifabSectionsMenu = ifabSectionsMenu;
    this.ifabSectionsMenuBtn = ifabSectionsMenuBtn;
    this.ifabToolbar = ifabToolbar;
    this.lawProgressSeekBar = lawProgressSeekBar;
    this.lawProgressValueTv = lawProgressValueTv;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.sectionsViewPager = sectionsViewPager;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TemplateReaderDrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is handed to
   * parent.addView directly.
   */
  @NonNull
  public static TemplateReaderDrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, and a given parent only
    // supplies the root's layout params. With true, inflate would return the parent instead of
    // this layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.template_reader_drawer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a DrawerLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static TemplateReaderDrawerActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found, which the throw below reads.
    int id;
    // A labelled block serves as a forward jump: a break skips the return and lands on the throw,
    // so only the first missing view in lookup order is reported. For example, if both
    // ifabMenuCloseBtn and toolbarSubtitle are absent, only ifabMenuCloseBtn is named.
    missingId: {
      id = R.id.ifabAppBarLayout;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Assigning the result to the typed local casts it, so a view of the wrong class fails with
      // ClassCastException rather than reaching the null branch.
      AppBarLayout ifabAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifabAppBarLayout == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, because findChildViewById looks only
      // below the root. This cast throws ClassCastException for any other root type, but only
      // after the app bar lookup has passed.
      DrawerLayout ifabDrawerLayout = (DrawerLayout) rootView;

      id = R.id.ifabMenuAimBtn;
      ImageView ifabMenuAimBtn = ViewBindings.findChildViewById(rootView, id);
      if (ifabMenuAimBtn == null) {
        break missingId;
      }

      id = R.id.ifabMenuCloseBtn;
      ImageView ifabMenuCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ifabMenuCloseBtn == null) {
        break missingId;
      }

      id = R.id.ifabMenuLawChaptersScrollView;
      ScrollView ifabMenuLawChaptersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ifabMenuLawChaptersScrollView == null) {
        break missingId;
      }

      id = R.id.ifabMenuLayout;
      LinearLayout ifabMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifabMenuLayout == null) {
        break missingId;
      }

      id = R.id.ifabMenuSeasonTv;
      TextView ifabMenuSeasonTv = ViewBindings.findChildViewById(rootView, id);
      if (ifabMenuSeasonTv == null) {
        break missingId;
      }

      id = R.id.ifabSectionBottomMenu;
      LinearLayout ifabSectionBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionBottomMenu == null) {
        break missingId;
      }

      id = R.id.ifabSectionsDiffBtn;
      FloatingActionButton ifabSectionsDiffBtn = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionsDiffBtn == null) {
        break missingId;
      }

      id = R.id.ifabSectionsDiffLayout;
      FrameLayout ifabSectionsDiffLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionsDiffLayout == null) {
        break missingId;
      }

      id = R.id.ifabSectionsMenu;
      LinearLayout ifabSectionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionsMenu == null) {
        break missingId;
      }

      id = R.id.ifabSectionsMenuBtn;
      ImageView ifabSectionsMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (ifabSectionsMenuBtn == null) {
        break missingId;
      }

      id = R.id.ifabToolbar;
      IFabToolbar ifabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ifabToolbar == null) {
        break missingId;
      }

      id = R.id.lawProgressSeekBar;
      AppCompatSeekBar lawProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lawProgressSeekBar == null) {
        break missingId;
      }

      id = R.id.lawProgressValueTv;
      TextView lawProgressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lawProgressValueTv == null) {
        break missingId;
      }

      id = R.id.overview_coordinator_layout;
      CoordinatorLayout overviewCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.sectionsViewPager;
      ViewPager2 sectionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sectionsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; by this point every lookup has
      // succeeded, so no field is null.
      return new TemplateReaderDrawerActivityBinding((DrawerLayout) rootView, ifabAppBarLayout,
          ifabDrawerLayout, ifabMenuAimBtn, ifabMenuCloseBtn, ifabMenuLawChaptersScrollView,
          ifabMenuLayout, ifabMenuSeasonTv, ifabSectionBottomMenu, ifabSectionsDiffBtn,
          ifabSectionsDiffLayout, ifabSectionsMenu, ifabSectionsMenuBtn, ifabToolbar,
          lawProgressSeekBar, lawProgressValueTv, overviewCoordinatorLayout, sectionsViewPager,
          toolbarSubtitle);
    }
    // Only reached through a break. Turns the numeric id into its resource name, e.g.
    // "com.lanrifen:id/ifabToolbar", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails here, when bind runs, and not later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
