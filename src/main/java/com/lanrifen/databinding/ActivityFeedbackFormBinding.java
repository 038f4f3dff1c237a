/*
 * Binds the activity_feedback_form layout: a ScrollView root with a message IFabEditText and three
 * buttons for never remind, remind later and send. inflate creates the hierarchy and hands it to
 * bind, which checks the four children one after another and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.lanrifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrifen.R;
import com.lanrifen.ui.edittext.IFabEditText;

public final class ActivityFeedbackFormBinding implements ViewBinding {
    public final IFabEditText feedbackMessageEt;
    public final AppCompatButton feedbackNeverRemindBtn;
    public final AppCompatButton feedbackRemindLaterBtn;
    public final AppCompatButton feedbackSendBtn;
    private final ScrollView rootView;

    private ActivityFeedbackFormBinding(ScrollView rootView, IFabEditText feedbackMessageEt, AppCompatButton feedbackNeverRemindBtn, AppCompatButton feedbackRemindLaterBtn, AppCompatButton feedbackSendBtn) {
        this.rootView = rootView;
        this.feedbackMessageEt = feedbackMessageEt;
        this.feedbackNeverRemindBtn = feedbackNeverRemindBtn;
        this.feedbackRemindLaterBtn = feedbackRemindLaterBtn;
        this.feedbackSendBtn = feedbackSendBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackFormBinding inflate(LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation instead of by the inflater, so bind
        // always sees the ScrollView root and not the parent group.
        View root = inflater.inflate(R.layout.activity_feedback_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackFormBinding bind(View rootView) {
        int missingId;
        // Lookups run in a fixed order: message, never-remind, remind-later, send. For example, if
        // the first two exist and remind-later is absent, the exception names
        // feedbackRemindLaterBtn even when the send button is also absent.
        IFabEditText feedbackMessageEt = (IFabEditText) ViewBindings.findChildViewById(rootView, R.id.feedbackMessageEt);
        if (feedbackMessageEt == null) {
            missingId = R.id.feedbackMessageEt;
        } else {
            AppCompatButton feedbackNeverRemindBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.feedbackNeverRemindBtn);
            if (feedbackNeverRemindBtn != null) {
                AppCompatButton feedbackRemindLaterBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.feedbackRemindLaterBtn);
                if (feedbackRemindLaterBtn != null) {
                    AppCompatButton feedbackSendBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.feedbackSendBtn);
                    if (feedbackSendBtn != null) {
                        // All four views were found; the root must be a ScrollView or the cast
                        // throws ClassCastException.
                        return new ActivityFeedbackFormBinding((ScrollView) rootView, feedbackMessageEt, feedbackNeverRemindBtn, feedbackRemindLaterBtn, feedbackSendBtn);
                    }
                    missingId = R.id.feedbackSendBtn;
                } else {
                    missingId = R.id.feedbackRemindLaterBtn;
                }
            } else {
                missingId = R.id.feedbackNeverRemindBtn;
            }
        }
        // The numeric missingId becomes a resource name so the thrown message identifies the view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
