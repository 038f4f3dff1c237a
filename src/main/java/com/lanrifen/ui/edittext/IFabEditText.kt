/*
 * Turns an edit text into a validation object that feeds its current text to a ValidationHelper
 * and shows errors on an enclosing TextInputLayout. The layout attribute fieldError picks the
 * helper's error kind at construction. Text edits and focus loss both pass the text to the helper.
 * The view registers itself as its own text watcher and focus listener, so an outside focus
 * listener goes in northfishFocusChangedListener and is called after validation.
 */
package com.lanrifen.ui.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.lanrifen.R
import com.lanrifen.infrastructure.exception.FieldError
import com.lanrifen.ui.validation.ValidationHelper
import com.lanrifen.ui.validation.ValidationObject
import com.lanrifen.util.IFabLabel

/**
 * Custom [FilterableEditText] implementation that is able to provide in layout validation through attribute
 * fieldError
 */
open class IFabEditText(context: Context, attrs: AttributeSet) : FilterableEditText(context, attrs),
    View.OnFocusChangeListener, TextWatcher, ValidationObject<String> {

    var northfishFocusChangedListener: View.OnFocusChangeListener? = null
    var shouldShowErrorAfterValueChange: Boolean = false

    /**
     * Declared before the init block so it already exists when initializeAttributes assigns its
     * fieldError.
     */
    override val validationHelper = ValidationHelper<String>(this)

    init {
        initializeAttributes(context, attrs)

        super.setOnFocusChangeListener(this)
        super.addTextChangedListener(this)
    }

    private fun initializeAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ifabEditText, 0, 0)

        try {
            val fieldErrorAttr = typedArray.getInt(
                R.styleable.ifabEditText_fieldError,
                FieldError.DEFAULT.value
            )
            validationHelper.fieldError = FieldError.forAttrValue(fieldErrorAttr)
        } finally {
            typedArray.recycle()
        }
    }

    override fun provideCurrentValue(): String = text.toString()

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The second argument is the inverse of shouldShowErrorAfterValueChange, so by default
        // edits pass true while focus loss always passes false.
        validationHelper.valueWasChanged(provideCurrentValue(), !shouldShowErrorAfterValueChange)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validation runs only when focus is lost; gaining focus is only forwarded.
        if (!hasFocus) {
            validationHelper.valueWasChanged(provideCurrentValue(), false)
        }

        northfishFocusChangedListener?.onFocusChange(v, hasFocus)
    }

    override fun showError(errorLabel: IFabLabel) {
        // If no enclosing TextInputLayout is found, nothing is shown.
        provideInputLayout()?.error = errorLabel.getLabel(context)
        provideInputLayout()?.isErrorEnabled = true
    }

    override fun clearError() {
        provideInputLayout()?.error = ""
    }

    /**
     * Looks for an enclosing [TextInputLayout] up to four levels above this view.
     */
    private fun provideInputLayout(): TextInputLayout? {
        // For a TextInputLayout holding a FrameLayout that holds this view, the second check
        // returns the layout.
        var viewParent = parent
        if (viewParent is TextInputLayout) {
            return viewParent
        }

        viewParent = viewParent?.parent
        if (viewParent is TextInputLayout) {
            return viewParent
        }

        viewParent = viewParent?.parent
        if (viewParent is TextInputLayout) {
            return viewParent
        }

        viewParent = viewParent?.parent
        return if (viewParent is TextInputLayout) {
            viewParent
        } else null
    }
}
