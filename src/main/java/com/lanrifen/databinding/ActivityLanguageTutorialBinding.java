/*
 * Binds the activity_language_tutorial layout to typed fields. inflate builds the tree from the
 * layout resource. bind looks up a submit button, a list, a swipe-refresh container and two text
 * switchers beneath the root, then passes them with the FrameLayout root to the private
 * constructor. Every field is final and non-null once construction succeeds. A layout missing any
 * of the five views makes bind throw instead of producing a partial binding.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.button.RoundedButton;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class ActivityLanguageTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated top element to FrameLayout, so the layout must
   * keep that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedButton languagesSubmitBtn;

  @NonNull
  public final RecyclerView lawLanguageRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout lawLanguageRefreshLayout;

  @NonNull
  public final TextSwitcher lawTutorialHeaderTextSwitcher;

  @NonNull
  public final TextSwitcher lawTutorialMessageTextSwitcher;

  private ActivityLanguageTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedButton languagesSubmitBtn, @NonNull RecyclerView lawLanguageRecyclerView,
      @NonNull IFabSwipeRefreshLayout lawLanguageRefreshLayout,
      @NonNull TextSwitcher lawTutorialHeaderTextSwitcher,
      @NonNull TextSwitcher lawTutorialMessageTextSwitcher) {
    this.rootView = rootView;
    this.languagesSubmitBtn = languagesSubmitBtn;
    this.lawLanguageRecyclerView = lawLanguageRecyclerView;
    this.lawLanguageRefreshLayout = lawLanguageRefreshLayout;
    this.lawTutorialHeaderTextSwitcher = lawTutorialHeaderTextSwitcher;
    this.lawTutorialMessageTextSwitcher = lawTutorialMessageTextSwitcher;
  }

  /**
   * Satisfies ViewBinding while returning the concrete FrameLayout type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive. The parent, when present, still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_language_tutorial, parent, false);
    if (attachToParent) {
      // Attaches only on request, after inflation. Callers asking for attachment must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and each stores its ID in id first. If both text switchers are
    // absent, the break happens at the header switcher and only its name is reported.
    missingId: {
      id = R.id.languagesSubmitBtn;
      RoundedButton languagesSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (languagesSubmitBtn == null) {
        break missingId;
      }

      id = R.id.lawLanguageRecyclerView;
      RecyclerView lawLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lawLanguageRecyclerView == null) {
        break missingId;
      }

      id = R.id.lawLanguageRefreshLayout;
      IFabSwipeRefreshLayout lawLanguageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawLanguageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lawTutorialHeaderTextSwitcher;
      TextSwitcher lawTutorialHeaderTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (lawTutorialHeaderTextSwitcher == null) {
        break missingId;
      }

      id = R.id.lawTutorialMessageTextSwitcher;
      TextSwitcher lawTutorialMessageTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (lawTutorialMessageTextSwitcher == null) {
        break missingId;
      }

      // All five lookups found a view. The root cast fails with ClassCastException when the layout
      // root is not a FrameLayout.
      return new ActivityLanguageTutorialBinding((FrameLayout) rootView, languagesSubmitBtn,
          lawLanguageRecyclerView, lawLanguageRefreshLayout, lawTutorialHeaderTextSwitcher,
          lawTutorialMessageTextSwitcher);
    }
    // Converts the stored numeric ID into its full resource name so the exception message names
    // the missing view, for example a name ending in id/lawTutorialMessageTextSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
