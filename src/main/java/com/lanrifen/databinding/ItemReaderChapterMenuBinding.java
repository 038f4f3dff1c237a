/*
 * Binds the item_reader_chapter_menu layout, a ConstraintLayout root containing an
 * ExpandableLayout, an ImageView and a TextView. inflate creates the tree and defers to bind. bind
 * finds the three children in field order, throws on the first absent one, and passes them with
 * the root to the private constructor.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.expandable.ExpandableLayout;

public final class ItemReaderChapterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout readerMenuExpandableLayout;

  /**
   * Refers to the same object as the root, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout readerMenuItemLayout;

  @NonNull
  public final ImageView readerMenuNoteIndicator;

  @NonNull
  public final TextView readerMenuTitleTv;

  private ItemReaderChapterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout readerMenuExpandableLayout,
      @NonNull ConstraintLayout readerMenuItemLayout, @NonNull ImageView readerMenuNoteIndicator,
      @NonNull TextView readerMenuTitleTv) {
    this.rootView = rootView;
    this.readerMenuExpandableLayout = readerMenuExpandableLayout;
    this.readerMenuItemLayout = readerMenuItemLayout;
    this.readerMenuNoteIndicator = readerMenuNoteIndicator;
    this.readerMenuTitleTv = readerMenuTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderChapterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderChapterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // set, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_reader_chapter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderChapterMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.readerMenuExpandableLayout;
      ExpandableLayout readerMenuExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuExpandableLayout == null) {
        break missingId;
      }

      // This field is the root view itself, so no lookup is done and it cannot be missing. id
      // keeps its previous value here, which does no harm because nothing can fail at this step.
      ConstraintLayout readerMenuItemLayout = (ConstraintLayout) rootView;

      id = R.id.readerMenuNoteIndicator;
      ImageView readerMenuNoteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuNoteIndicator == null) {
        break missingId;
      }

      id = R.id.readerMenuTitleTv;
      TextView readerMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (readerMenuTitleTv == null) {
        break missingId;
      }

      return new ItemReaderChapterMenuBinding((ConstraintLayout) rootView,
          readerMenuExpandableLayout, readerMenuItemLayout, readerMenuNoteIndicator,
          readerMenuTitleTv);
    }
    // Reached only after a break. id then holds whichever of the three searched IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
