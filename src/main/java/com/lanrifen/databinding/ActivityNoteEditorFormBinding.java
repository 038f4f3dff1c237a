/*
 * Binds the activity_note_editor_form layout. After inflation, bind finds an edit text and a
 * submit button beneath the ScrollView root and builds the binding from the three views. Instances
 * exist only after both lookups succeed, so both fields are always set.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabEditText;

public final class ActivityNoteEditorFormBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IFabEditText noteEditorMessageEt;

  @NonNull
  public final AppCompatButton noteEditorSubmitBtn;

  private ActivityNoteEditorFormBinding(@NonNull ScrollView rootView,
      @NonNull IFabEditText noteEditorMessageEt, @NonNull AppCompatButton noteEditorSubmitBtn) {
    this.rootView = rootView;
    this.noteEditorMessageEt = noteEditorMessageEt;
    this.noteEditorSubmitBtn = noteEditorSubmitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ScrollView root, not the parent.
    // Attachment, if wanted, follows separately.
    View root = inflater.inflate(R.layout.activity_note_editor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The message field is checked before the button, so when both are absent the message field's
    // ID is reported.
    missingId: {
      id = R.id.noteEditorMessageEt;
      IFabEditText noteEditorMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEditorMessageEt == null) {
        break missingId;
      }

      id = R.id.noteEditorSubmitBtn;
      AppCompatButton noteEditorSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteEditorSubmitBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView and throws ClassCastException otherwise.
      return new ActivityNoteEditorFormBinding((ScrollView) rootView, noteEditorMessageEt,
          noteEditorSubmitBtn);
    }
    // The resource name, for example one ending in id/noteEditorSubmitBtn, makes the failure
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
