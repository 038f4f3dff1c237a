/*
 * Binds the item_text_size layout to typed fields: five TextViews and an AppCompatSeekBar inside a
 * ConstraintLayout root. Callers get an instance from one of the inflate overloads, which create
 * the views, or from bind, when the views already exist. Either way, bind resolves the six
 * children in declaration order. It throws on the first one it cannot find, so an instance never
 * has a null field.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

/**
 * Each instance is immutable; its fields are assigned once in the private constructor and refer to
 * views inside the root's tree.
 */
public final class ItemTextSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSizeLabelTv;

  @NonNull
  public final TextView textSizeLargeLabelTv;

  @NonNull
  public final TextView textSizePreviewLabelTv;

  @NonNull
  public final TextView textSizePreviewTv;

  @NonNull
  public final AppCompatSeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeSmallLabelTv;

  private ItemTextSizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSizeLabelTv,
      @NonNull TextView textSizeLargeLabelTv, @NonNull TextView textSizePreviewLabelTv,
      @NonNull TextView textSizePreviewTv, @NonNull AppCompatSeekBar textSizeSeekBar,
      @NonNull TextView textSizeSmallLabelTv) {
    this.rootView = rootView;
    this.textSizeLabelTv = textSizeLabelTv;
    this.textSizeLargeLabelTv = textSizeLargeLabelTv;
    this.textSizePreviewLabelTv = textSizePreviewLabelTv;
    this.textSizePreviewTv = textSizePreviewTv;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textSizeSmallLabelTv = textSizeSmallLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates detached and without parent LayoutParams, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is wanted. The inflater then only derives
    // LayoutParams from parent, and the addView below does the attaching. A null parent with
    // attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.item_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. If textSizeSeekBar is absent, five ids are tried and
    // the exception names textSizeSeekBar, even when textSizeSmallLabelTv is also absent.
    missingId: {
      id = R.id.textSizeLabelTv;
      TextView textSizeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLabelTv == null) {
        break missingId;
      }

      id = R.id.textSizeLargeLabelTv;
      TextView textSizeLargeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLargeLabelTv == null) {
        break missingId;
      }

      id = R.id.textSizePreviewLabelTv;
      TextView textSizePreviewLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizePreviewLabelTv == null) {
        break missingId;
      }

      id = R.id.textSizePreviewTv;
      TextView textSizePreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizePreviewTv == null) {
        break missingId;
      }

      id = R.id.textSizeSeekBar;
      AppCompatSeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.textSizeSmallLabelTv;
      TextView textSizeSmallLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSmallLabelTv == null) {
        break missingId;
      }

      // Only the root is cast, to ConstraintLayout; a root of another type throws
      // ClassCastException here, after all six children were found.
      return new ItemTextSizeBinding((ConstraintLayout) rootView, textSizeLabelTv,
          textSizeLargeLabelTv, textSizePreviewLabelTv, textSizePreviewTv, textSizeSeekBar,
          textSizeSmallLabelTv);
    }
    // The numeric id is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
