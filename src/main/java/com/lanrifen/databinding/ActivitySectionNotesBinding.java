/*
 * Binds the activity_section_notes layout, whose LinearLayout root holds an IFabInfoView and a
 * RecyclerView. The inflate methods build the tree and call bind. bind checks both ids in order,
 * throws for the first one not found, and otherwise wraps root and children in a holder of final
 * fields.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabInfoView;

public final class ActivitySectionNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IFabInfoView sectionNotesInfoView;

  @NonNull
  public final RecyclerView sectionNotesRecyclerView;

  private ActivitySectionNotesBinding(@NonNull LinearLayout rootView,
      @NonNull IFabInfoView sectionNotesInfoView,
      @NonNull RecyclerView sectionNotesRecyclerView) {
    this.rootView = rootView;
    this.sectionNotesInfoView = sectionNotesInfoView;
    this.sectionNotesRecyclerView = sectionNotesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout root itself; the
    // optional parent only lends layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_section_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionNotesBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // If sectionNotesInfoView is absent the second lookup never runs, so the error names it even
    // when the RecyclerView is absent too.
    missingId: {
      id = R.id.sectionNotesInfoView;
      IFabInfoView sectionNotesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNotesInfoView == null) {
        break missingId;
      }

      id = R.id.sectionNotesRecyclerView;
      RecyclerView sectionNotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNotesRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySectionNotesBinding((LinearLayout) rootView, sectionNotesInfoView,
          sectionNotesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps both public fields non-null for every binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
