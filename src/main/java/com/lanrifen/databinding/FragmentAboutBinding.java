/*
 * Binds a screen layout whose LinearLayout root holds an IFabSwipeRefreshLayout and an IFabWebView
 * into final typed fields. The inflate overloads create the view tree and pass its root to bind.
 * bind can also wrap a tree that is already inflated. bind looks up both children by id, and the
 * private constructor is reached only when both exist, so callers can use both fields without null
 * checks.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;
import com.lanrifen.ui.webview.IFabWebView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IFabSwipeRefreshLayout overviewRefreshLayout;

  @NonNull
  public final IFabWebView overviewWebView;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull IFabSwipeRefreshLayout overviewRefreshLayout,
      @NonNull IFabWebView overviewWebView) {
    this.rootView = rootView;
    this.overviewRefreshLayout = overviewRefreshLayout;
    this.overviewWebView = overviewWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is the LinearLayout root; attachment happens below only
    // on request.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.overviewRefreshLayout;
      IFabSwipeRefreshLayout overviewRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewRefreshLayout == null) {
        break missingId;
      }

      // Checked only after the refresh layout was found; if both are missing, the exception names
      // overviewRefreshLayout.
      id = R.id.overviewWebView;
      IFabWebView overviewWebView = ViewBindings.findChildViewById(rootView, id);
      if (overviewWebView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, overviewRefreshLayout,
          overviewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
