/*
 * Binds the activity_static_page layout, a ScrollView root with one TextView; inflate creates the
 * tree and bind resolves that single child or throws.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivityStaticPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView htmlContentTv;

  private ActivityStaticPageBinding(@NonNull ScrollView rootView,
      @NonNull TextView htmlContentTv) {
    this.rootView = rootView;
    this.htmlContentTv = htmlContentTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent passed with attachToRoot false: it only provides layout params, and the root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_static_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticPageBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: one lookup and one check suffice.
    int id = R.id.htmlContentTv;
    TextView htmlContentTv = ViewBindings.findChildViewById(rootView, id);
    if (htmlContentTv == null) {
      // getResourceName makes the message name the id instead of its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ScrollView for the cast to succeed.
    return new ActivityStaticPageBinding((ScrollView) rootView, htmlContentTv);
  }
}
