/*
 * Holds what a result screen shows and hands it to IFabResultActivity as an Intent. That content
 * is an icon, title and description labels, up to three button label resources, and string
 * key/value parameters. Instances are only made through the nested Builder, whose static factories
 * fix the icon: success, failure, info, or a drawable the caller passes in. The with... calls then
 * fill fields in any order, and buildIntent ends the chain. Because the class implements
 * Serializable, the objects it holds must serialize as well.
 */
package com.lanrifen.infrastructure.result;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.lanrifen.R;
import com.lanrifen.infrastructure.C;
import com.lanrifen.util.IFabLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class ResultData implements Serializable {

    private int iconResId;

    /**
     * Title and description start as labels with an empty string and no resource id, so their
     * getters do not return null before a with... call.
     */
    private IFabLabel titleLabel = new IFabLabel("", null);

    private IFabLabel descriptionLabel = new IFabLabel("", null);

    /**
     * Button ids stay NO_RES_ID unless the matching with...Button method is called.
     */
    private int primaryButtonNameResId = C.String.NO_RES_ID;

    private int secondaryButtonNameResId = C.String.NO_RES_ID;

    private int loginButtonNameResId = C.String.NO_RES_ID;

    /**
     * Starts empty; withParameters replaces this list rather than adding to it.
     */
    private List<Pair<String, String>> parameters = new ArrayList<>();

    /**
     * Private, so instances come only from the Builder factories, which pass the icon here.
     */
    private ResultData(int iconResId) {
        this.iconResId = iconResId;
    }

    public static Builder successBuilder() {
        return new Builder(R.drawable.ic_result_ok);
    }

    public static Builder failureBuilder() {
        return new Builder(R.drawable.ic_result_failure);
    }

    public static Builder infoBuilder() {
        return new Builder(R.drawable.ic_result_info);
    }

    public static Builder customBuilder(int iconId) {
        return new Builder(iconId);
    }

    public IFabLabel getTitle() {
        return titleLabel;
    }

    public IFabLabel getDescription() {
        return descriptionLabel;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPrimaryButtonNameResId() {
        return primaryButtonNameResId;
    }

    public int getSecondaryButtonNameResId() {
        return secondaryButtonNameResId;
    }

    public int getLoginButtonNameResId() {
        return loginButtonNameResId;
    }

    public List<Pair<String, String>> getParameters() {
        return parameters;
    }

    public static class Builder {
        private ResultData resultData;

        public Builder(int iconResId) {
            this.resultData = new ResultData(iconResId);
        }

        /**
         * Assigns only while the current title's isNotEmpty() is false. Once a non-empty title is
         * in place, later withTitle calls, by string or by resource, leave it unchanged.
         * Descriptions, by contrast, are overwritten on every call.
         */
        public Builder withTitle(@StringRes int titleNameResId) {
            if (!resultData.titleLabel.isNotEmpty()) {
                resultData.titleLabel = new IFabLabel(null, titleNameResId);
            }
            return this;
        }

        public Builder withTitle(String title) {
            if (!resultData.titleLabel.isNotEmpty()) {
                resultData.titleLabel = new IFabLabel(title, null);
            }
            return this;
        }

        public Builder withDescription(String description) {
            resultData.descriptionLabel = new IFabLabel(description, null);
            return this;
        }

        public Builder withDescription(@StringRes int descriptionResId) {
            resultData.descriptionLabel = new IFabLabel(null, descriptionResId);
            return this;
        }

        public Builder withLoginButton(@StringRes int loginResId) {
            resultData.loginButtonNameResId = loginResId;
            return this;
        }

        public Builder withPrimaryButton(@StringRes int buttonNameResId) {
            resultData.primaryButtonNameResId = buttonNameResId;
            return this;
        }

        public Builder withSecondaryButton(@StringRes int buttonNameResId) {
            resultData.secondaryButtonNameResId = buttonNameResId;
            return this;
        }

        /**
         * Arrays.asList wraps the varargs array in a fixed-size list, so adding to or removing
         * from getParameters() afterwards throws UnsupportedOperationException. Calling this with
         * no arguments gives an empty list.
         */
        public Builder withParameters(Pair<String, String> ... parameters) {
            resultData.parameters = Arrays.asList(parameters);
            return this;
        }

        /**
         * Passes the same ResultData this Builder has been mutating, so any with... call made
         * after this goes to that same instance.
         */
        public Intent buildIntent(Context context) {
            return IFabResultActivity.Companion.intent(context, resultData);
        }
    }
}
