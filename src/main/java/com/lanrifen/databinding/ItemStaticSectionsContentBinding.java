/*
 * Binds the views of the item_static_sections_content layout to typed fields: an ImageView, an
 * AppCompatTextView, a LinearLayout and two TextViews under a NonFocusingScrollView root. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order and creates an instance only when all five are found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.list.NonFocusingScrollView;

public final class ItemStaticSectionsContentBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot returns it as its concrete type, so callers need no
   * cast.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView sectionFavBtn;

  @NonNull
  public final AppCompatTextView sectionHtmlContentTv;

  @NonNull
  public final LinearLayout sectionImagesContainer;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitleTv;

  private ItemStaticSectionsContentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView sectionFavBtn, @NonNull AppCompatTextView sectionHtmlContentTv,
      @NonNull LinearLayout sectionImagesContainer, @NonNull TextView sectionSubtitle,
      @NonNull TextView sectionTitleTv) {
    this.rootView = rootView;
    this.sectionFavBtn = sectionFavBtn;
    this.sectionHtmlContentTv = sectionHtmlContentTv;
    this.sectionImagesContainer = sectionImagesContainer;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitleTv = sectionTitleTv;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticSectionsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams to build from the root's layout_
    // attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticSectionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent and leaves
    // attaching to the addView below. Parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_static_sections_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticSectionsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block at the first lookup that returns null, so id still holds that
    // view's id. For example, if sectionSubtitle is absent, the first three lookups succeed and
    // the message names sectionSubtitle, never sectionTitleTv.
    missingId: {
      id = R.id.sectionFavBtn;
      ImageView sectionFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (sectionFavBtn == null) {
        break missingId;
      }

      id = R.id.sectionHtmlContentTv;
      AppCompatTextView sectionHtmlContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionHtmlContentTv == null) {
        break missingId;
      }

      id = R.id.sectionImagesContainer;
      LinearLayout sectionImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionImagesContainer == null) {
        break missingId;
      }

      id = R.id.sectionSubtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.sectionTitleTv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The cast throws
      // ClassCastException if the given root is not a NonFocusingScrollView.
      return new ItemStaticSectionsContentBinding((NonFocusingScrollView) rootView, sectionFavBtn,
          sectionHtmlContentTv, sectionImagesContainer, sectionSubtitle, sectionTitleTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
