/*
 * Inflates the fragment_paging_answer layout and binds its FrameLayout root and the ViewPager2
 * with id answerViewPager. inflate hands the new tree to bind, which performs the single lookup
 * and throws when the pager is absent instead of returning a partly filled binding.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrifen.R;

public final class FragmentPagingAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 answerViewPager;

  private FragmentPagingAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 answerViewPager) {
    this.rootView = rootView;
    this.answerViewPager = answerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params, for
    // callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagingAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paging_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagingAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answerViewPager;
      ViewPager2 answerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (answerViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new FragmentPagingAnswerBinding((FrameLayout) rootView, answerViewPager);
    }
    // Reached only through the break, with id still holding the answerViewPager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
