/*
 * Binds item_note, a LinearLayout with a content TextView and a category TextView, to typed
 * fields. The inflate overloads build the layout and call bind, which looks up noteContentTv then
 * noteLawCategoryTv and returns a binding only when both exist.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteContentTv;

  @NonNull
  public final TextView noteLawCategoryTv;

  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView noteContentTv,
      @NonNull TextView noteLawCategoryTv) {
    this.rootView = rootView;
    this.noteContentTv = noteContentTv;
    this.noteLawCategoryTv = noteLawCategoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters only, and the item is attached afterwards so the
    // root, not the parent, is bound. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.noteContentTv;
      TextView noteContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noteContentTv == null) {
        break missingId;
      }

      // Reached only after noteContentTv was found, so a failure from here names
      // noteLawCategoryTv.
      id = R.id.noteLawCategoryTv;
      TextView noteLawCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (noteLawCategoryTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemNoteBinding((LinearLayout) rootView, noteContentTv, noteLawCategoryTv);
    }
    // The resource name of the failed id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
