/*
 * Binds the new-version onboarding dialog layout: a FrameLayout root with a close ImageView and
 * two TextViews, one for a message and one whose id is dialog_onbording_cuur_season_tv. inflate
 * creates the layout unattached, attaches it when asked and passes it to bind. bind resolves the
 * three children by id in declaration order, then casts the root and builds the binding.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class DialogOnboardingNewVersionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView dialogOnbordingCloseBtn;

  /**
   * Its resource id is written in snake case, R.id.dialog_onbording_cuur_season_tv, unlike the
   * camel-case ids of the other two views, so layout edits must keep that exact name.
   */
  public final TextView dialogOnbordingCuurSeasonTv;

  public final TextView dialogOnbordingMessageTv;

  private DialogOnboardingNewVersionBinding(FrameLayout rootView,
      ImageView dialogOnbordingCloseBtn, TextView dialogOnbordingCuurSeasonTv,
      TextView dialogOnbordingMessageTv) {
    this.rootView = rootView;
    this.dialogOnbordingCloseBtn = dialogOnbordingCloseBtn;
    this.dialogOnbordingCuurSeasonTv = dialogOnbordingCuurSeasonTv;
    this.dialogOnbordingMessageTv = dialogOnbordingMessageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_onboarding_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingNewVersionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view. For instance, a layout lacking the
    // message view makes the exception read "Missing required view with ID:" followed by the full
    // name of dialogOnbordingMessageTv.
    missingId: {
      id = R.id.dialogOnbordingCloseBtn;
      ImageView dialogOnbordingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_onbording_cuur_season_tv;
      TextView dialogOnbordingCuurSeasonTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingCuurSeasonTv == null) {
        break missingId;
      }

      id = R.id.dialogOnbordingMessageTv;
      TextView dialogOnbordingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnbordingMessageTv == null) {
        break missingId;
      }

      return new DialogOnboardingNewVersionBinding((FrameLayout) rootView,
          dialogOnbordingCloseBtn, dialogOnbordingCuurSeasonTv, dialogOnbordingMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
