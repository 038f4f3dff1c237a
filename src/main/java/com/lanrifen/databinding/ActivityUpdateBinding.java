/*
 * Binds the activity_update layout: a ScrollView root holding an AppCompatImageView, two TextViews
 * and an AppCompatButton. It reuses the ids resultIconIv, resultTitleTv and resultSubtitleTv that
 * ActivityResultBinding also looks up. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the four children by id in order and throws for the
 * first not found.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView resultIconIv;

  @NonNull
  public final TextView resultSubtitleTv;

  @NonNull
  public final TextView resultTitleTv;

  @NonNull
  public final AppCompatButton updateButton;

  private ActivityUpdateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView resultIconIv, @NonNull TextView resultSubtitleTv,
      @NonNull TextView resultTitleTv, @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.resultIconIv = resultIconIv;
    this.resultSubtitleTv = resultSubtitleTv;
    this.resultTitleTv = resultTitleTv;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated root comes back even when a parent is passed; the
    // parent then only supplies layout params until addView.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Order decides the reported id: with resultTitleTv and updateButton both absent, the break at
    // resultTitleTv fires and updateButton is never looked up.
    missingId: {
      id = R.id.resultIconIv;
      AppCompatImageView resultIconIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIconIv == null) {
        break missingId;
      }

      id = R.id.resultSubtitleTv;
      TextView resultSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleTv == null) {
        break missingId;
      }

      id = R.id.resultTitleTv;
      TextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTv == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ScrollView for the cast.
      return new ActivityUpdateBinding((ScrollView) rootView, resultIconIv, resultSubtitleTv,
          resultTitleTv, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null field, so each binding holds four non-null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
