/*
 * Binds the content-only form of the generic dialog: a LinearLayout root with title, body and
 * info-message TextViews and a close ImageView, and none of the button or list views. inflate
 * inflates detached, adds to the parent when attachToParent is true, and calls bind. bind finds
 * the four children by id and builds the binding, or throws with the name of the first id it could
 * not find.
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

public final class DialogGenericContentBinding implements ViewBinding {
  /**
   * Holds the cast root; the four public fields all refer to views found below it by bind.
   */
  private final LinearLayout rootView;

  public final TextView genericDialogBodyTv;

  public final ImageView genericDialogCloseBtn;

  public final TextView genericDialogInfoMsgTv;

  public final TextView genericDialogTitleTv;

  private DialogGenericContentBinding(LinearLayout rootView, TextView genericDialogBodyTv,
      ImageView genericDialogCloseBtn, TextView genericDialogInfoMsgTv,
      TextView genericDialogTitleTv) {
    this.rootView = rootView;
    this.genericDialogBodyTv = genericDialogBodyTv;
    this.genericDialogCloseBtn = genericDialogCloseBtn;
    this.genericDialogInfoMsgTv = genericDialogInfoMsgTv;
    this.genericDialogTitleTv = genericDialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_generic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericContentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable doubles as the error record: it is set before each search, so leaving the
    // block early reports exactly the view that was null.
    missingId: {
      id = R.id.genericDialogBodyTv;
      TextView genericDialogBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogBodyTv == null) {
        break missingId;
      }

      id = R.id.genericDialogCloseBtn;
      ImageView genericDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.genericDialogInfoMsgTv;
      TextView genericDialogInfoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogInfoMsgTv == null) {
        break missingId;
      }

      id = R.id.genericDialogTitleTv;
      TextView genericDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogTitleTv == null) {
        break missingId;
      }

      return new DialogGenericContentBinding((LinearLayout) rootView, genericDialogBodyTv,
          genericDialogCloseBtn, genericDialogInfoMsgTv, genericDialogTitleTv);
    }
    // Only reached through a break. The method signals the missing view with NullPointerException
    // rather than returning null, matching its @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
