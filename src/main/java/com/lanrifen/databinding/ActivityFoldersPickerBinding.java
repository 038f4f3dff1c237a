/*
 * Binds the activity_folders_picker layout, a FrameLayout root with a RecyclerView and a submit
 * button. inflate creates the views, attaches them to a parent when asked, and passes the root to
 * bind. bind finds both children by ID or throws a NullPointerException naming the missing one.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;

public final class ActivityFoldersPickerBinding implements ViewBinding {
    public final RecyclerView folderPickerRecyclerView;
    public final AppCompatButton folderPickerSubmitBtn;
    private final FrameLayout rootView;

    private ActivityFoldersPickerBinding(FrameLayout rootView, RecyclerView folderPickerRecyclerView, AppCompatButton folderPickerSubmitBtn) {
        this.rootView = rootView;
        this.folderPickerRecyclerView = folderPickerRecyclerView;
        this.folderPickerSubmitBtn = folderPickerSubmitBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFoldersPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFoldersPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the returned View equal to the inflated
        // root; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_folders_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFoldersPickerBinding bind(View rootView) {
        int missingId;
        // The RecyclerView is checked first, so when both views are absent the error names
        // folderPickerRecyclerView.
        RecyclerView folderPickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.folderPickerRecyclerView);
        if (folderPickerRecyclerView == null) {
            missingId = R.id.folderPickerRecyclerView;
        } else {
            AppCompatButton folderPickerSubmitBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.folderPickerSubmitBtn);
            if (folderPickerSubmitBtn != null) {
                // The root cast to FrameLayout fails with ClassCastException for any other root
                // type.
                return new ActivityFoldersPickerBinding((FrameLayout) rootView, folderPickerRecyclerView, folderPickerSubmitBtn);
            }
            missingId = R.id.folderPickerSubmitBtn;
        }
        // The missing ID is resolved to its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
