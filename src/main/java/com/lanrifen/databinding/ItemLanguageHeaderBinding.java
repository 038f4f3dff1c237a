/*
 * Binds item_language_header, whose FrameLayout root contains a single TextView, to typed fields.
 * inflate builds the views and hands them to bind, which fetches the text view by id and either
 * returns a complete binding or throws.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemLanguageHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView languageHeaderNameTv;

  private ItemLanguageHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView languageHeaderNameTv) {
    this.rootView = rootView;
    this.languageHeaderNameTv = languageHeaderNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens afterwards so the returned
    // view is the header root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.languageHeaderNameTv;
      TextView languageHeaderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (languageHeaderNameTv == null) {
        break missingId;
      }

      return new ItemLanguageHeaderBinding((FrameLayout) rootView, languageHeaderNameTv);
    }
    // With a single lookup, id can only be languageHeaderNameTv here, so that is the name the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
