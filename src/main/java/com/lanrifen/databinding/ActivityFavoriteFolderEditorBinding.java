/*
 * Binds the activity_favorite_folder_editor layout, a LinearLayout root holding a header TextView,
 * an IFabEditText for the name and a save button. inflate creates the views and delegates to bind,
 * which resolves the three children in a fixed order and stops at the first ID it cannot find.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabEditText;

public final class ActivityFavoriteFolderEditorBinding implements ViewBinding {
    public final TextView favoriteFolderEditorHeaderTv;
    public final IFabEditText favoriteFolderNameEt;
    public final AppCompatButton favoriteFolderSaveBtn;
    private final LinearLayout rootView;

    private ActivityFavoriteFolderEditorBinding(LinearLayout rootView, TextView favoriteFolderEditorHeaderTv, IFabEditText favoriteFolderNameEt, AppCompatButton favoriteFolderSaveBtn) {
        this.rootView = rootView;
        this.favoriteFolderEditorHeaderTv = favoriteFolderEditorHeaderTv;
        this.favoriteFolderNameEt = favoriteFolderNameEt;
        this.favoriteFolderSaveBtn = favoriteFolderSaveBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFavoriteFolderEditorBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned root is not attached anywhere and the caller must place it,
        // for example through setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityFavoriteFolderEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done separately by addView so
        // the returned View is always the inflated root.
        View root = inflater.inflate(R.layout.activity_favorite_folder_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFavoriteFolderEditorBinding bind(View rootView) {
        int missingId;
        // The order is header, name field, save button. If the header exists but the name field
        // does not, the error names favoriteFolderNameEt without checking the save button.
        TextView favoriteFolderEditorHeaderTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.favoriteFolderEditorHeaderTv);
        if (favoriteFolderEditorHeaderTv == null) {
            missingId = R.id.favoriteFolderEditorHeaderTv;
        } else {
            IFabEditText favoriteFolderNameEt = (IFabEditText) ViewBindings.findChildViewById(rootView, R.id.favoriteFolderNameEt);
            if (favoriteFolderNameEt != null) {
                AppCompatButton favoriteFolderSaveBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.favoriteFolderSaveBtn);
                if (favoriteFolderSaveBtn != null) {
                    // Only reached when all three views exist; a root that is not a LinearLayout
                    // throws ClassCastException at the cast.
                    return new ActivityFavoriteFolderEditorBinding((LinearLayout) rootView, favoriteFolderEditorHeaderTv, favoriteFolderNameEt, favoriteFolderSaveBtn);
                }
                missingId = R.id.favoriteFolderSaveBtn;
            } else {
                missingId = R.id.favoriteFolderNameEt;
            }
        }
        // getResourceName turns the numeric ID into a readable name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
