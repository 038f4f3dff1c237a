/*
 * Builds a bottom-sheet style dialog whose title, icon, info line, body text, list, up to three
 * action buttons and mark are configured by chained with* calls that only store values in private
 * fields. onCreate reads those fields once to fill the views, so every with* call must come before
 * the dialog is first shown; later calls do not reach the views. Each action button runs its
 * optional callback with the dialog and then dismisses it. An attached list adapter can also
 * dismiss the dialog through closeDialog.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.lanrifen.R
import com.lanrifen.databinding.DialogGenericBinding
import com.lanrifen.features.law.qa.answer.ui.QuestionLawsAdapter
import com.lanrifen.infrastructure.extension.setInvisible
import com.lanrifen.infrastructure.extension.visible
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.ui.list.IFabItemDivider

/**
 * Implements OnItemListSelectedListener so that the adapter passed to withAdapter can close this
 * dialog.
 */
class GenericBottomDialog(context: Context) : Dialog(context, R.style.IFabBottomSheetDialogTheme),
    OnItemListSelectedListener{

    private var adapter: QuestionLawsAdapter? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * An empty string means the text was never set: onCreate uses the emptiness of each text to
     * decide whether its view or button is shown.
     */
    private var infoText: String = ""
    /**
     * Holds a resolved color value, not a resource id; withInfo resolves the id before storing it.
     */
    @ColorInt
    private var infoTextColor: Int = ContextCompat.getColor(context,R.color.ifab_text_message)
    private var titleText: String = ""
    private var bodyText: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var neutralText: String = ""

    /**
     * Drawable resource id for the title; null is passed on as 0, which sets no drawable.
     */
    private var icon: Int? = null
    private var showDoubleMark: Boolean = false
    private var positiveCallback: ((GenericBottomDialog) -> Unit)? = null
    private var negativeCallback: ((GenericBottomDialog) -> Unit)? = null
    private var neutralCallback: ((GenericBottomDialog) -> Unit)? = null

    private lateinit var binding: DialogGenericBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.dismissListener?.let { setOnDismissListener(it) }

        populateTitle()

        //recycler setup
        val adapterDivider = IFabItemDivider().withCustomDivider(R.drawable.divider_dialog)

        binding.genericDialogInfoMsgTv.run {
            text = infoText
            setTextColor(infoTextColor)
            setInvisible(infoText.isEmpty())
        }

        binding.genericDialogBodyTv.run {
            text = bodyText
            visible = bodyText.isNotEmpty()
        }

        // The same adapter receives this dialog as its selectedListener just below; with no
        // adapter the list gets null and no listener is registered.
        binding.genericDialogRecyclerView.run {
            this.adapter = this@GenericBottomDialog.adapter
            addItemDecoration(adapterDivider)
        }
        adapter?.selectedListener = this
        // Buttons are populated before setupButtonsLayoutParams runs, because it reads their
        // visible state to size them.
        populateConfirmationButton(binding.genericDialogPositiveBtn, positiveText, positiveCallback)
        populateConfirmationButton(binding.genericDialogNeutralBtn, neutralText, neutralCallback)
        populateConfirmationButton(binding.genericDialogNegativeBtn, negativeText, negativeCallback)
        with (binding.genericDialogCloseBtn) { setOnClickListener { dismiss() } }

       setupButtonsLayoutParams(
            listOf(
                binding.genericDialogPositiveBtn,
                binding.genericDialogNeutralBtn,
                binding.genericDialogNegativeBtn
            )
        )
        binding.genericDialogDoubleMark.visible = showDoubleMark
    }

    override fun closeDialog() {
        dismiss()
    }


    private fun populateTitle() {
        binding.genericDialogTitleTv.text = titleText
        // setCompoundDrawablesWithIntrinsicBounds takes absolute left, top, right and bottom
        // slots, so the icon goes in the right slot for right-to-left locales and the left slot
        // otherwise.
        if (LocaleHelper.isRTL(this.context)) {
            binding.genericDialogTitleTv.setCompoundDrawablesWithIntrinsicBounds(
                0,0, icon?:0, 0)
        } else {
            binding.genericDialogTitleTv.setCompoundDrawablesWithIntrinsicBounds(
                icon?:0,0, 0, 0)
        }
    }

    private fun populateConfirmationButton(
        button: Button,
        label: String,
        callback: ((GenericBottomDialog) -> Unit)?,
    ) {
        button.let {
            it.text = label
            it.visible = label.isNotEmpty()
            // The callback runs before dismiss, so it can still use the dialog; a null callback
            // only closes the dialog.
            it.setOnClickListener {
                callback?.invoke(this)
                dismiss()
            }
        }
    }

     /**
      * Each button's layout params must be LinearLayout.LayoutParams, or the cast throws.
      */
     private fun setupButtonsLayoutParams(buttons: List<View>) {
        val visibleButtonsCount = buttons.count {
            it.visible
        }
        buttons.forEach {
            val params = (it.layoutParams as LinearLayout.LayoutParams)
            // Example: with only a positive label set, the count is 1, so the positive button
            // wraps its content. The two hidden buttons get weight 1 and width 0. With two or
            // three visible buttons, all of them get weight 1 and width 0 and share the row
            // equally.
            if (it.visible && visibleButtonsCount == 1) {
                params.weight = 0f
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            } else {
                params.weight = 1f
                params.width = 0
            }
        }
        // With no labels set, the count is 0 and the whole button row is hidden.
        binding.genericDialogButtonsContainer.visible = visibleButtonsCount > 0
    }

    fun withIcon(icon:Int): GenericBottomDialog {
        this.icon = icon
        return this
    }

    fun withTitle(titleText: Int): GenericBottomDialog {
        this.titleText = context.getString(titleText)
        return this
    }

    fun withAdapter(adapter: QuestionLawsAdapter): GenericBottomDialog {
        this.adapter = adapter
        return this
    }

    /**
     * textColor is a color resource id that is resolved immediately; if the info text is left
     * empty, the info view stays invisible.
     */
    fun withInfo(infoText: String, textColor: Int = R.color.ifab_white_80): GenericBottomDialog {
        this.infoTextColor = ContextCompat.getColor(context, textColor)
        this.infoText = infoText
        return this
    }

    /**
     * The resource-id overloads resolve the string at once with the dialog's context and delegate
     * to the String version.
     */
    fun withBody(bodyText: Int): GenericBottomDialog {
        return withBody(context.getString(bodyText))
    }

    fun withBody(bodyText: String): GenericBottomDialog {
        this.bodyText = bodyText
        return this
    }

    fun withPositiveBtn(
        label: Int,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        return withPositiveBtn(context.getString(label), callback)
    }

    fun withPositiveBtn(
        label: String,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        this.positiveText = label
        this.positiveCallback = callback
        return this
    }

    fun withNegativeBtn(
        label: Int,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        return withNegativeBtn(context.getString(label), callback)
    }

    fun withNegativeBtn(
        label: String,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        this.negativeText = label
        this.negativeCallback = callback
        return this
    }

    fun withNeutral(
        label: Int,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        return withNeutral(context.getString(label), callback)
    }

    fun withNeutral(
        label: String,
        callback: ((GenericBottomDialog) -> Unit)? = null,
    ): GenericBottomDialog {
        this.neutralText = label
        this.neutralCallback = callback
        return this
    }

    fun withShowDoubleMark(value: Boolean): GenericBottomDialog {
        showDoubleMark = value
        return this
    }
}
