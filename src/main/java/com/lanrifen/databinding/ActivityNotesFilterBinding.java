/*
 * Binds the activity_notes_filter layout. inflate creates the view tree, and bind finds a list and
 * a submit button under the FrameLayout root before building the binding. If the layout lacks
 * either view, bind throws with the missing view's resource name.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivityNotesFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView notesFilterRecyclerView;

  @NonNull
  public final AppCompatButton notesFilterSubmitBtn;

  private ActivityNotesFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView notesFilterRecyclerView,
      @NonNull AppCompatButton notesFilterSubmitBtn) {
    this.rootView = rootView;
    this.notesFilterRecyclerView = notesFilterRecyclerView;
    this.notesFilterSubmitBtn = notesFilterSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind must
    // wrap.
    View root = inflater.inflate(R.layout.activity_notes_filter, parent, false);
    if (attachToParent) {
      // Adding happens only when asked, so a non-null parent is needed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The list is searched first, then the button. The first failure stops the search, so only one
    // missing ID is ever reported.
    missingId: {
      id = R.id.notesFilterRecyclerView;
      RecyclerView notesFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.notesFilterSubmitBtn;
      AppCompatButton notesFilterSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesFilterSubmitBtn == null) {
        break missingId;
      }

      // Both views were found. The root must be a FrameLayout or the cast throws.
      return new ActivityNotesFilterBinding((FrameLayout) rootView, notesFilterRecyclerView,
          notesFilterSubmitBtn);
    }
    // For example, a missing button produces a message ending in id/notesFilterSubmitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
