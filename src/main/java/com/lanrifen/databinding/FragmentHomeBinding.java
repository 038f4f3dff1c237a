/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds three buttons, text views and
 * the layouts around them, to nine typed fields. Either inflate overload builds the tree and
 * passes it to bind. bind walks the nine ids in a fixed order and constructs the binding only when
 * every lookup succeeds; the first failure ends the walk with an exception naming that id. The
 * fields and root are final, so a binding describes exactly one inflated tree.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to fragment_home_law_changes_btn. All ids in this layout are snake case, while the
   * fields use camel case.
   */
  @NonNull
  public final AppCompatButton fragmentHomeLawChangesBtn;

  @NonNull
  public final LinearLayout fragmentHomeLawsChangesTextContainer;

  @NonNull
  public final TextView fragmentHomeLawsOfGameVersionTv;

  /**
   * Typed as ConstraintLayout, unlike the other two text containers, which are LinearLayouts. The
   * layout must declare this id on a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout fragmentHomeLawsTextContainer;

  @NonNull
  public final AppCompatButton fragmentHomeQaBtn;

  @NonNull
  public final LinearLayout fragmentHomeQaSectionLayout;

  @NonNull
  public final LinearLayout fragmentHomeQaTextContainer;

  @NonNull
  public final AppCompatButton fragmentHomeReadLawsBtn;

  /**
   * Its id, home_fragment_laws_title_tv, puts the two words in the reverse order from the other
   * ids, so it is not found by searching for the fragment_home prefix.
   */
  @NonNull
  public final TextView homeFragmentLawsTitleTv;

  /**
   * Takes the nine child views plus the root in the order bind looks them up.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentHomeLawChangesBtn,
      @NonNull LinearLayout fragmentHomeLawsChangesTextContainer,
      @NonNull TextView fragmentHomeLawsOfGameVersionTv,
      @NonNull ConstraintLayout fragmentHomeLawsTextContainer, @NonNull AppCompatButton fragmentHomeQaBtn,
      @NonNull LinearLayout fragmentHomeQaSectionLayout,
      @NonNull LinearLayout fragmentHomeQaTextContainer,
      @NonNull AppCompatButton fragmentHomeReadLawsBtn, @NonNull TextView homeFragmentLawsTitleTv) {
    this.rootView = rootView;
    this.fragmentHomeLawChangesBtn = fragmentHomeLawChangesBtn;
    this.fragmentHomeLawsChangesTextContainer = fragmentHomeLawsChangesTextContainer;
    this.fragmentHomeLawsOfGameVersionTv = fragmentHomeLawsOfGameVersionTv;
    this.fragmentHomeLawsTextContainer = fragmentHomeLawsTextContainer;
    this.fragmentHomeQaBtn = fragmentHomeQaBtn;
    this.fragmentHomeQaSectionLayout = fragmentHomeQaSectionLayout;
    this.fragmentHomeQaTextContainer = fragmentHomeQaTextContainer;
    this.fragmentHomeReadLawsBtn = fragmentHomeReadLawsBtn;
    this.homeFragmentLawsTitleTv = homeFragmentLawsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params match the container; attachToParent true
    // then requires that parent to be non-null, since it is used for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before checking for null, so the break below always leaves id on
    // the view that was missing.
    missingId: {
      id = R.id.fragment_home_law_changes_btn;
      AppCompatButton fragmentHomeLawChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLawChangesBtn == null) {
        break missingId;
      }

      id = R.id.fragment_home_laws_changes_text_container;
      // The assignment casts the found view to LinearLayout; a view of another class under this id
      // throws ClassCastException here.
      LinearLayout fragmentHomeLawsChangesTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLawsChangesTextContainer == null) {
        break missingId;
      }

      id = R.id.fragment_home_laws_of_game_version_tv;
      TextView fragmentHomeLawsOfGameVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLawsOfGameVersionTv == null) {
        break missingId;
      }

      id = R.id.fragment_home_laws_text_container;
      ConstraintLayout fragmentHomeLawsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeLawsTextContainer == null) {
        break missingId;
      }

      id = R.id.fragment_home_qa_btn;
      AppCompatButton fragmentHomeQaBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeQaBtn == null) {
        break missingId;
      }

      id = R.id.fragment_home_qa_section_layout;
      LinearLayout fragmentHomeQaSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeQaSectionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_qa_text_container;
      LinearLayout fragmentHomeQaTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeQaTextContainer == null) {
        break missingId;
      }

      id = R.id.fragment_home_read_laws_btn;
      AppCompatButton fragmentHomeReadLawsBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeReadLawsBtn == null) {
        break missingId;
      }

      // Last of the nine checks. If this title view is missing while all the others exist, the
      // message names home_fragment_laws_title_tv.
      id = R.id.home_fragment_laws_title_tv;
      TextView homeFragmentLawsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentLawsTitleTv == null) {
        break missingId;
      }

      // Built only when all nine lookups are non-null. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentHomeLawChangesBtn,
          fragmentHomeLawsChangesTextContainer, fragmentHomeLawsOfGameVersionTv,
          fragmentHomeLawsTextContainer, fragmentHomeQaBtn, fragmentHomeQaSectionLayout,
          fragmentHomeQaTextContainer, fragmentHomeReadLawsBtn, homeFragmentLawsTitleTv);
    }
    // Turns the stored numeric id into its resource name, such as package:id/fragment_home_qa_btn,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
