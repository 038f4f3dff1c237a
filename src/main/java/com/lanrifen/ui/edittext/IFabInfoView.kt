package com.lanrifen.ui.edittext

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lanrifen.R
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.setVisible

/**
 * Simple view for displaying [emptyIcon] and [emptyText] or [offlineIcon] and [offlineText] according
 * to current state - see [showEmptyMsg] and [showOfflineMsg]
 */
open class IFabInfoView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var emptyIcon: Int = Resources.ID_NULL
    private var emptyText: Int = R.string.error_desc_empty_message

    private var offlineIcon: Int = R.drawable.ic_offline_disable
    private var offlineText: Int = R.string.message_no_internet

    init {
        initializeAttributes(context, attrs)

        // Applied after the attributes are read, so these values are always fixed by code.
        gravity = Gravity.CENTER
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.ifab_padding_medium)

        // The dimension is already in pixels, so the size is set in PX to avoid scaling it twice.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.ifab_text_size_large).toFloat()
        )

        // Stays hidden until showEmptyMsg or showOfflineMsg is called.
        hide()
    }

    private fun initializeAttributes(context: Context, attrs: AttributeSet) {

        // In the layout editor no attributes are read and the initializer values are kept.
        if (isInEditMode) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ifabInfoView, 0, 0)

        try {
            emptyIcon = typedArray.getResourceId(R.styleable.ifabInfoView_emptyIcon, Resources.ID_NULL)
            // A missing emptyText attribute falls back to this string, not to the initializer
            // value, which is used only in edit mode.
            emptyText = typedArray.getResourceId(R.styleable.ifabInfoView_emptyText, R.string.message_you_don_t_have_any_favourites_yet)
            // offlineIcon has no attribute and always keeps its initializer value.
            offlineText = typedArray.getResourceId(R.styleable.ifabInfoView_offlineText, R.string.message_no_internet)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Sets display page into state that info view "empty" page is shown with [emptyText] and [emptyIcon]
     *
     * @param shouldShow to what visibility should be display page set, by default view is shown
     */
    fun showEmptyMsg(shouldShow: Boolean = true) {
        // Resources.ID_NULL is 0, which means no top drawable.
        setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0)
        setText(emptyText)
        // Text and icon change even when shouldShow is false, so a later show displays them.
        setVisible(shouldShow)
    }

    /**
     * Sets display page into state that info view "offline" page is shown with [offlineText]
     * and [offlineIcon]
     *
     * @param shouldShow to what visibility should be display page set, by default view is shown
     */
    fun showOfflineMsg(shouldShow: Boolean = true) {
        setCompoundDrawablesWithIntrinsicBounds(0, offlineIcon, 0, 0)
        setText(offlineText)
        setVisible(shouldShow)
    }
}
