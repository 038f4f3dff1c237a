/*
 * Binds item_note_filter, a LinearLayout row with a name TextView and a selection-indicator
 * ImageView, to typed fields. inflate creates the views and passes the root to bind. bind resolves
 * the two children in field order and either returns the full binding or throws naming the id it
 * could not find.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemNoteFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteFilterNameTv;

  @NonNull
  public final ImageView noteFilterSelectIndicatorIv;

  private ItemNoteFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteFilterNameTv, @NonNull ImageView noteFilterSelectIndicatorIv) {
    this.rootView = rootView;
    this.noteFilterNameTv = noteFilterNameTv;
    this.noteFilterSelectIndicatorIv = noteFilterSelectIndicatorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the row is added by hand so the inflated
    // root itself is bound. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // If noteFilterNameTv is absent, the indicator is never looked up and the message names
      // noteFilterNameTv.
      id = R.id.noteFilterNameTv;
      TextView noteFilterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noteFilterNameTv == null) {
        break missingId;
      }

      id = R.id.noteFilterSelectIndicatorIv;
      ImageView noteFilterSelectIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (noteFilterSelectIndicatorIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNoteFilterBinding((LinearLayout) rootView, noteFilterNameTv,
          noteFilterSelectIndicatorIv);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
