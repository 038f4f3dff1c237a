/*
 * Binds the views of the activity_language_settings layout to typed fields. inflate builds the
 * view tree from the layout resource. bind then looks up a submit button, a header text, a list
 * and a swipe-refresh container under the root and hands them, with the FrameLayout root, to the
 * private constructor. Callers reach the views through the public final fields and reach the root
 * through getRoot.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.button.RoundedButton;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class ActivityLanguageSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to FrameLayout, so the layout must keep that
   * root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedButton languagesSubmitBtn;

  @NonNull
  public final TextView lawLanguageHeaderTv;

  @NonNull
  public final RecyclerView lawLanguageRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout lawLanguageRefreshLayout;

  private ActivityLanguageSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedButton languagesSubmitBtn, @NonNull TextView lawLanguageHeaderTv,
      @NonNull RecyclerView lawLanguageRecyclerView,
      @NonNull IFabSwipeRefreshLayout lawLanguageRefreshLayout) {
    this.rootView = rootView;
    this.languagesSubmitBtn = languagesSubmitBtn;
    this.lawLanguageHeaderTv = lawLanguageHeaderTv;
    this.lawLanguageRecyclerView = lawLanguageRecyclerView;
    this.lawLanguageRefreshLayout = lawLanguageRefreshLayout;
  }

  /**
   * Part of the ViewBinding contract. It returns the narrower FrameLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive. The parent, when given, still lets the inflater build
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and only on request. A caller passing true must
      // also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, and the lookups run in field order. If
    // several views are missing, only the first is reported; for example, a missing submit button
    // is named ahead of a missing header.
    missingId: {
      id = R.id.languagesSubmitBtn;
      RoundedButton languagesSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (languagesSubmitBtn == null) {
        break missingId;
      }

      id = R.id.lawLanguageHeaderTv;
      TextView lawLanguageHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (lawLanguageHeaderTv == null) {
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

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityLanguageSettingsBinding((FrameLayout) rootView, languagesSubmitBtn,
          lawLanguageHeaderTv, lawLanguageRecyclerView, lawLanguageRefreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing header gives a message ending in id/lawLanguageHeaderTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
