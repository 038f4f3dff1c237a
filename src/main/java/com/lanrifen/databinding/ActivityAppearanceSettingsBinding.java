/*
 * Holds typed references to the views of the activity_appearance_settings layout, whose root is a
 * FrameLayout. inflate builds the layout, optionally adds it to a parent, and passes it to bind,
 * which finds each required child by ID or throws a NullPointerException naming the missing one.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.layout.button.RoundedButton;

public final class ActivityAppearanceSettingsBinding implements ViewBinding {
    public final RecyclerView appearanceSettingsRecyclerView;
    public final RoundedButton appearanceSettingsSubmitBtn;
    private final FrameLayout rootView;

    private ActivityAppearanceSettingsBinding(FrameLayout rootView, RecyclerView appearanceSettingsRecyclerView, RoundedButton appearanceSettingsSubmitBtn) {
        this.rootView = rootView;
        this.appearanceSettingsRecyclerView = appearanceSettingsRecyclerView;
        this.appearanceSettingsSubmitBtn = appearanceSettingsSubmitBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAppearanceSettingsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout_ attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityAppearanceSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so bind receives the
        // layout root itself. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_appearance_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppearanceSettingsBinding bind(View rootView) {
        int missingId;
        // Children are looked up in order, and the first one that is absent decides missingId;
        // later ones are not checked.
        RecyclerView appearanceSettingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.appearanceSettingsRecyclerView);
        if (appearanceSettingsRecyclerView == null) {
            missingId = R.id.appearanceSettingsRecyclerView;
        } else {
            RoundedButton appearanceSettingsSubmitBtn = (RoundedButton) ViewBindings.findChildViewById(rootView, R.id.appearanceSettingsSubmitBtn);
            if (appearanceSettingsSubmitBtn != null) {
                // The cast requires the root to be a FrameLayout; any other root type throws
                // ClassCastException.
                return new ActivityAppearanceSettingsBinding((FrameLayout) rootView, appearanceSettingsRecyclerView, appearanceSettingsSubmitBtn);
            }
            missingId = R.id.appearanceSettingsSubmitBtn;
        }
        // The ID is resolved to its full resource name so the message says which view is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
