/*
 * Gives typed access to the three LinearLayout children of the item_question_popup layout and to
 * its root. inflate builds the view tree from resources and passes it to bind, and bind can also
 * be called on a tree built elsewhere. bind resolves every view before the private constructor
 * runs, so an instance exists only when all three were found.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemQuestionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPopupSave;

  @NonNull
  public final LinearLayout btnPopupUnread;

  @NonNull
  public final LinearLayout btnPopupUnsave;

  private ItemQuestionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPopupSave, @NonNull LinearLayout btnPopupUnread,
      @NonNull LinearLayout btnPopupUnsave) {
    this.rootView = rootView;
    this.btnPopupSave = btnPopupSave;
    this.btnPopupUnread = btnPopupUnread;
    this.btnPopupUnsave = btnPopupUnsave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root itself is returned rather than the
    // parent. Attaching happens below with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so after a failed lookup it still holds the missing
    // view's ID. For example, a missing btnPopupUnread leaves id at R.id.btnPopupUnread when
    // control reaches the exception.
    missingId: {
      id = R.id.btnPopupSave;
      LinearLayout btnPopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSave == null) {
        break missingId;
      }

      id = R.id.btnPopupUnread;
      LinearLayout btnPopupUnread = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupUnread == null) {
        break missingId;
      }

      id = R.id.btnPopupUnsave;
      LinearLayout btnPopupUnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupUnsave == null) {
        break missingId;
      }

      return new ItemQuestionPopupBinding((LinearLayout) rootView, btnPopupSave, btnPopupUnread,
          btnPopupUnsave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
