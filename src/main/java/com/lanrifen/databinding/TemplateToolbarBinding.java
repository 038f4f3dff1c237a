/*
 * Binds the template_toolbar layout, a RelativeLayout root holding an app icon and a title, to two
 * typed fields. inflate ends in bind, which throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class TemplateToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarAppIcon;

  @NonNull
  public final TextView toolbarTitle;

  private TemplateToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolbarAppIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarAppIcon = toolbarAppIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is left to addView so that bind
    // gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.template_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateToolbarBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds toolbarAppIcon whenever the icon is missing, even if the title is
    // missing too, because the lookups stop at the first failure.
    missingId: {
      id = R.id.toolbarAppIcon;
      ImageView toolbarAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and it runs only after both children have
      // been found.
      return new TemplateToolbarBinding((RelativeLayout) rootView, toolbarAppIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
