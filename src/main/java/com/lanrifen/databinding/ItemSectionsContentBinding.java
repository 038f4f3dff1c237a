/*
 * Binds the item_sections_content layout, whose NonFocusingScrollView root holds an ImageView,
 * three TextViews and a LinearLayout container. inflate builds the tree and calls bind. bind
 * resolves all five children before the private constructor stores them, so a partly bound
 * instance cannot exist.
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
import com.lanrifen.ui.list.NonFocusingScrollView;

public final class ItemSectionsContentBinding implements ViewBinding {
  /**
   * Typed as NonFocusingScrollView, so bind requires the layout root to be that class. Any other
   * root fails the cast in bind.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView sectionFavBtn;

  @NonNull
  public final TextView sectionHtmlContentTv;

  @NonNull
  public final LinearLayout sectionImagesContainer;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitleTv;

  private ItemSectionsContentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView sectionFavBtn, @NonNull TextView sectionHtmlContentTv,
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
  public static ItemSectionsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, which keeps the scroll view as the returned root. addView
    // attaches it afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sections_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order: sectionFavBtn, sectionHtmlContentTv, sectionImagesContainer,
    // sectionSubtitle, sectionTitleTv. If sectionSubtitle is absent, the first three succeed and
    // sectionTitleTv is never searched for. id still holds R.id.sectionSubtitle when control
    // reaches the exception.
    missingId: {
      id = R.id.sectionFavBtn;
      ImageView sectionFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (sectionFavBtn == null) {
        break missingId;
      }

      id = R.id.sectionHtmlContentTv;
      TextView sectionHtmlContentTv = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemSectionsContentBinding((NonFocusingScrollView) rootView, sectionFavBtn,
          sectionHtmlContentTv, sectionImagesContainer, sectionSubtitle, sectionTitleTv);
    }
    // Builds the message from the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
