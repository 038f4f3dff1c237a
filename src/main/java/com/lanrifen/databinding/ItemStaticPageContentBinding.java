/*
 * Binds the item_static_page_content layout, a ScrollView root holding one TextView. inflate
 * builds the tree and calls bind, which finds the text view and stores it with the root through
 * the private constructor. Both fields are therefore non-null once an instance is created.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ItemStaticPageContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView staticPageHtmlContentTv;

  private ItemStaticPageContentBinding(@NonNull ScrollView rootView,
      @NonNull TextView staticPageHtmlContentTv) {
    this.rootView = rootView;
    this.staticPageHtmlContentTv = staticPageHtmlContentTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_static_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticPageContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.staticPageHtmlContentTv;
      TextView staticPageHtmlContentTv = ViewBindings.findChildViewById(rootView, id);
      if (staticPageHtmlContentTv == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so binding a tree with another root type
      // throws ClassCastException here.
      return new ItemStaticPageContentBinding((ScrollView) rootView, staticPageHtmlContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
