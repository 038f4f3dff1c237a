/*
 * Inflates the fragment_questions layout and exposes its FrameLayout root plus four children: an
 * AppCompatButton, an IFabInfoView, a RecyclerView and an IFabSwipeRefreshLayout. Both inflate
 * overloads end in bind, which looks the children up one after another inside a labeled block and
 * builds the binding only when all four are found. Any failure leaves the block with id pointing
 * at the first missing view, and that id is turned into a readable exception.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabInfoView;
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton markAllAsUnreadBtn;

  @NonNull
  public final IFabInfoView questionsInfoView;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final IFabSwipeRefreshLayout questionsRefreshLayout;

  private FragmentQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton markAllAsUnreadBtn, @NonNull IFabInfoView questionsInfoView,
      @NonNull RecyclerView questionsRecyclerView,
      @NonNull IFabSwipeRefreshLayout questionsRefreshLayout) {
    this.rootView = rootView;
    this.markAllAsUnreadBtn = markAllAsUnreadBtn;
    this.questionsInfoView = questionsInfoView;
    this.questionsRecyclerView = questionsRecyclerView;
    this.questionsRefreshLayout = questionsRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and attachment happens in the
    // next step, where a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides the reported id: if questionsInfoView and questionsRefreshLayout are
      // both missing, the block exits at the second check and the exception names
      // questionsInfoView.
      id = R.id.markAllAsUnreadBtn;
      AppCompatButton markAllAsUnreadBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsUnreadBtn == null) {
        break missingId;
      }

      id = R.id.questionsInfoView;
      IFabInfoView questionsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (questionsInfoView == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionsRefreshLayout;
      IFabSwipeRefreshLayout questionsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsRefreshLayout == null) {
        break missingId;
      }

      return new FragmentQuestionsBinding((FrameLayout) rootView, markAllAsUnreadBtn,
          questionsInfoView, questionsRecyclerView, questionsRefreshLayout);
    }
    // Only reached through a break; the message ends with the entry name of the missing id, for
    // example id/markAllAsUnreadBtn when the button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
