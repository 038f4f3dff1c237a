/*
 * Holds typed references to the views of the activity_result layout: a ScrollView root with an
 * icon, title and subtitle texts, and two buttons. Both inflate methods build the view tree and
 * pass its root to bind. bind finds each required child by id and creates the binding only when
 * all five exist. getRoot and the final public fields then give callers direct access to that one
 * tree.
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

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView resultIconIv;

  @NonNull
  public final AppCompatButton resultPrimaryBtn;

  @NonNull
  public final AppCompatButton resultSecondaryBtn;

  @NonNull
  public final TextView resultSubtitleTv;

  @NonNull
  public final TextView resultTitleTv;

  private ActivityResultBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView resultIconIv, @NonNull AppCompatButton resultPrimaryBtn,
      @NonNull AppCompatButton resultSecondaryBtn, @NonNull TextView resultSubtitleTv,
      @NonNull TextView resultTitleTv) {
    this.rootView = rootView;
    this.resultIconIv = resultIconIv;
    this.resultPrimaryBtn = resultPrimaryBtn;
    this.resultSecondaryBtn = resultSecondaryBtn;
    this.resultSubtitleTv = resultSubtitleTv;
    this.resultTitleTv = resultTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent; a given
    // parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Lookups run in this order and any null breaks to the throw below, so when several views are
    // absent only the first is named; e.g. with both buttons gone the message cites
    // resultPrimaryBtn.
    missingId: {
      id = R.id.resultIconIv;
      AppCompatImageView resultIconIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIconIv == null) {
        break missingId;
      }

      id = R.id.resultPrimaryBtn;
      AppCompatButton resultPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.resultSecondaryBtn;
      AppCompatButton resultSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultSecondaryBtn == null) {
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

      // Reached only when all five lookups succeeded; the cast needs the layout root to be a
      // ScrollView.
      return new ActivityResultBinding((ScrollView) rootView, resultIconIv, resultPrimaryBtn,
          resultSecondaryBtn, resultSubtitleTv, resultTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, keeps every @NonNull field
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
