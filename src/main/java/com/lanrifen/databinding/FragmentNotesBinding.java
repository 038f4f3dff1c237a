/*
 * Inflates the fragment_notes layout and exposes its FrameLayout root together with an
 * IFabInfoView and a RecyclerView found by id. The inflate overloads delegate to bind, which
 * resolves both children in order and stops at the first one missing, throwing a
 * NullPointerException that carries that view's resource name.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabInfoView;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IFabInfoView notesInfoView;

  @NonNull
  public final RecyclerView notesRecyclerView;

  private FragmentNotesBinding(@NonNull FrameLayout rootView, @NonNull IFabInfoView notesInfoView,
      @NonNull RecyclerView notesRecyclerView) {
    this.rootView = rootView;
    this.notesInfoView = notesInfoView;
    this.notesRecyclerView = notesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent in a separate
    // step, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notesInfoView;
      // Checked first, so if both views are missing the error reports notesInfoView rather than
      // notesRecyclerView.
      IFabInfoView notesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (notesInfoView == null) {
        break missingId;
      }

      id = R.id.notesRecyclerView;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      return new FragmentNotesBinding((FrameLayout) rootView, notesInfoView, notesRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
