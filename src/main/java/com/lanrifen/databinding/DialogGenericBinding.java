/*
 * Binds the generic dialog layout, whose CoordinatorLayout root holds title, body and info-message
 * TextViews, a close ImageView, a second ImageView, a RecyclerView, a LinearLayout, and negative,
 * neutral and positive AppCompatButton views. Callers obtain an instance through inflate or bind.
 * inflate inflates the layout without attaching, optionally adds it to the parent, and passes the
 * root to bind. bind resolves all ten children by id and constructs the binding only when every
 * one is present, so each public field is non-null on any instance that exists.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogGenericBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns it without a cast; the cast from View happens
   * once in bind.
   */
  private final CoordinatorLayout rootView;

  public final TextView genericDialogBodyTv;

  public final LinearLayout genericDialogButtonsContainer;

  public final ImageView genericDialogCloseBtn;

  public final ImageView genericDialogDoubleMark;

  public final TextView genericDialogInfoMsgTv;

  public final AppCompatButton genericDialogNegativeBtn;

  public final AppCompatButton genericDialogNeutralBtn;

  public final AppCompatButton genericDialogPositiveBtn;

  public final RecyclerView genericDialogRecyclerView;

  public final TextView genericDialogTitleTv;

  private DialogGenericBinding(CoordinatorLayout rootView, TextView genericDialogBodyTv,
      LinearLayout genericDialogButtonsContainer, ImageView genericDialogCloseBtn,
      ImageView genericDialogDoubleMark, TextView genericDialogInfoMsgTv,
      AppCompatButton genericDialogNegativeBtn, AppCompatButton genericDialogNeutralBtn,
      AppCompatButton genericDialogPositiveBtn, RecyclerView genericDialogRecyclerView,
      TextView genericDialogTitleTv) {
    this.rootView = rootView;
    this.genericDialogBodyTv = genericDialogBodyTv;
    this.genericDialogButtonsContainer = genericDialogButtonsContainer;
    this.genericDialogCloseBtn = genericDialogCloseBtn;
    this.genericDialogDoubleMark = genericDialogDoubleMark;
    this.genericDialogInfoMsgTv = genericDialogInfoMsgTv;
    this.genericDialogNegativeBtn = genericDialogNegativeBtn;
    this.genericDialogNeutralBtn = genericDialogNeutralBtn;
    this.genericDialogPositiveBtn = genericDialogPositiveBtn;
    this.genericDialogRecyclerView = genericDialogRecyclerView;
    this.genericDialogTitleTv = genericDialogTitleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent for layout params
    // while leaving the attach decision to the addView call below.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, body text first and title text last, with id updated before each
    // search. The first null result breaks out of the labelled block, skipping the remaining
    // searches and the constructor.
    missingId: {
      id = R.id.genericDialogBodyTv;
      TextView genericDialogBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogBodyTv == null) {
        break missingId;
      }

      id = R.id.genericDialogButtonsContainer;
      LinearLayout genericDialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogButtonsContainer == null) {
        break missingId;
      }

      id = R.id.genericDialogCloseBtn;
      ImageView genericDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.genericDialogDoubleMark;
      ImageView genericDialogDoubleMark = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogDoubleMark == null) {
        break missingId;
      }

      id = R.id.genericDialogInfoMsgTv;
      TextView genericDialogInfoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogInfoMsgTv == null) {
        break missingId;
      }

      id = R.id.genericDialogNegativeBtn;
      AppCompatButton genericDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.genericDialogNeutralBtn;
      AppCompatButton genericDialogNeutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogNeutralBtn == null) {
        break missingId;
      }

      id = R.id.genericDialogPositiveBtn;
      AppCompatButton genericDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.genericDialogRecyclerView;
      // findChildViewById searches the root's descendants, so the RecyclerView and buttons may sit
      // at any depth below the CoordinatorLayout, not only as direct children.
      RecyclerView genericDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.genericDialogTitleTv;
      TextView genericDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogTitleTv == null) {
        break missingId;
      }

      return new DialogGenericBinding((CoordinatorLayout) rootView, genericDialogBodyTv,
          genericDialogButtonsContainer, genericDialogCloseBtn, genericDialogDoubleMark,
          genericDialogInfoMsgTv, genericDialogNegativeBtn, genericDialogNeutralBtn,
          genericDialogPositiveBtn, genericDialogRecyclerView, genericDialogTitleTv);
    }
    // For example, if the neutral button is missing, id still holds R.id.genericDialogNeutralBtn,
    // and getResourceName turns it into its full resource name for the message. The positive
    // button, RecyclerView and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
