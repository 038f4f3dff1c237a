/*
 * Binds the activity_splash layout: a ConstraintLayout root holding a Guideline and an ImageView.
 * inflate builds the tree and defers to bind, which requires both ids to be present and throws
 * naming the first absent one.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline splashLogoGuideline;

  @NonNull
  public final ImageView splashLogoImage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline splashLogoGuideline, @NonNull ImageView splashLogoImage) {
    this.rootView = rootView;
    this.splashLogoGuideline = splashLogoGuideline;
    this.splashLogoImage = splashLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; the parent, if any, supplies
    // layout params and is joined by addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    missingId: {
      id = R.id.splashLogoGuideline;
      // A Guideline is a view too, so it is found and required like any other child; if it is
      // absent the image is never looked up.
      Guideline splashLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoGuideline == null) {
        break missingId;
      }

      id = R.id.splashLogoImage;
      ImageView splashLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashLogoGuideline,
          splashLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing instead of returning keeps both @NonNull fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
