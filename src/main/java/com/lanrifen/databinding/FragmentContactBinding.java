/*
 * Binds the fragment_contact layout, whose root is a LinearLayout, to seven typed fields: a text
 * view, four image views, a swipe-refresh layout and a web view. The inflate overloads create the
 * view tree from the layout and pass it to bind. bind looks up each id in turn and returns a new
 * instance only when none is missing. getRoot then gives the root back for use as the fragment's
 * content view.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;
import com.lanrifen.ui.textview.IFABTextView;
import com.lanrifen.ui.webview.IFabWebView;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to contact_follow_us_tv, the one id in this layout written in snake case, so a search
   * for the field name alone will not find it in the layout.
   */
  @NonNull
  public final IFABTextView contactFollowUsTv;

  @NonNull
  public final ImageView contactFragmentFacebookIc;

  @NonNull
  public final ImageView contactFragmentLinkedInIc;

  @NonNull
  public final ImageView contactFragmentTwitterIc;

  @NonNull
  public final ImageView contactFragmentWwwIc;

  /**
   * The web view is looked up separately below, not through this refresh layout, so the two fields
   * stay independent of how the views are nested.
   */
  @NonNull
  public final IFabSwipeRefreshLayout contactRefreshLayout;

  @NonNull
  public final IFabWebView contactWebView;

  /**
   * Stores references only; every argument has already been checked for null in bind.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull IFABTextView contactFollowUsTv, @NonNull ImageView contactFragmentFacebookIc,
      @NonNull ImageView contactFragmentLinkedInIc, @NonNull ImageView contactFragmentTwitterIc,
      @NonNull ImageView contactFragmentWwwIc,
      @NonNull IFabSwipeRefreshLayout contactRefreshLayout, @NonNull IFabWebView contactWebView) {
    this.rootView = rootView;
    this.contactFollowUsTv = contactFollowUsTv;
    this.contactFragmentFacebookIc = contactFragmentFacebookIc;
    this.contactFragmentLinkedInIc = contactFragmentLinkedInIc;
    this.contactFragmentTwitterIc = contactFragmentTwitterIc;
    this.contactFragmentWwwIc = contactFragmentWwwIc;
    this.contactRefreshLayout = contactRefreshLayout;
    this.contactWebView = contactWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps bind working on the
    // layout's own root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block ends at the first null lookup. Control then falls through to the throw
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.contact_follow_us_tv;
      IFABTextView contactFollowUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactFollowUsTv == null) {
        break missingId;
      }

      id = R.id.contactFragmentFacebookIc;
      ImageView contactFragmentFacebookIc = ViewBindings.findChildViewById(rootView, id);
      if (contactFragmentFacebookIc == null) {
        break missingId;
      }

      id = R.id.contactFragmentLinkedInIc;
      ImageView contactFragmentLinkedInIc = ViewBindings.findChildViewById(rootView, id);
      if (contactFragmentLinkedInIc == null) {
        break missingId;
      }

      id = R.id.contactFragmentTwitterIc;
      ImageView contactFragmentTwitterIc = ViewBindings.findChildViewById(rootView, id);
      if (contactFragmentTwitterIc == null) {
        break missingId;
      }

      id = R.id.contactFragmentWwwIc;
      ImageView contactFragmentWwwIc = ViewBindings.findChildViewById(rootView, id);
      if (contactFragmentWwwIc == null) {
        break missingId;
      }

      id = R.id.contactRefreshLayout;
      // A view found under this id that is not an IFabSwipeRefreshLayout fails here with
      // ClassCastException instead of a missing-view error.
      IFabSwipeRefreshLayout contactRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contactWebView;
      IFabWebView contactWebView = ViewBindings.findChildViewById(rootView, id);
      if (contactWebView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root passed in to be a
      // LinearLayout.
      return new FragmentContactBinding((LinearLayout) rootView, contactFollowUsTv,
          contactFragmentFacebookIc, contactFragmentLinkedInIc, contactFragmentTwitterIc,
          contactFragmentWwwIc, contactRefreshLayout, contactWebView);
    }
    // Thrown as a NullPointerException whose message carries the resource name, e.g.
    // package:id/contactWebView when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
