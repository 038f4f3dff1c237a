/*
 * Toolbar whose title and app icon live in an inflated template instead of the built-in title.
 * Navigation changes are forwarded to a delegate, which swaps and shows or hides the home button.
 * With no delegate, or after release, those calls do nothing.
 */
package com.lanrifen.ui.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.lanrifen.R
import com.lanrifen.databinding.TemplateToolbarBinding
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.show

class IFabToolbar(
        context: Context,
        attrs: AttributeSet
) : Toolbar(context, attrs) {

    /** View inflated from the toolbar template XML file. */
    private lateinit var binding: TemplateToolbarBinding

    /** Receives the home button changes requested by this toolbar. */
    var delegate: IFabToobarDelegate? = null

    /** The items of an options menu for this toolbar. */
    var optionsMenu: Int? = null

    init {
        // super is used because the overriding setTitle reads binding, which is not assigned yet
        // at this point and would throw.
        super.setTitle("")
        binding = TemplateToolbarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Remove shadow
        elevation = 0F
    }

    fun showCloseAction() {
        delegate?.changeHomeButton(R.drawable.ic_toolbar_close)
        delegate?.showHomeButton()
    }


    fun showBackAction() {
        delegate?.changeHomeButton(R.drawable.ic_toolbar_back_arrow)
        delegate?.showHomeButton()
    }

    fun showHomeButtonAsBackAction() {
        delegate?.changeHomeButton(R.drawable.ic_laws_home_button)
        delegate?.showHomeButton()
    }

    /**
     * Title and app icon are shown one at a time: setting a title hides the icon, and showLogo
     * blanks the title and shows the icon.
     */
    override fun setTitle(titleResId: Int) {
        binding.toolbarTitle?.setText(titleResId)
        binding.toolbarAppIcon.hide()
    }

    override fun setTitle(title: CharSequence?) {
        binding.toolbarTitle?.text = title
        binding.toolbarAppIcon.hide()
    }

    fun hideNavigationAction() {
        delegate?.hideHomeButton()
    }

    fun showLogo() {
        hideNavigationAction()
        binding.toolbarTitle?.text = ""
        binding.toolbarAppIcon.show()
    }

    /**
     * optionsMenu is reset along with the menu items, so it no longer names a menu after the
     * clear.
     */
    fun clearActions() {
        menu.clear()
        optionsMenu = null
    }

    fun release() {
        delegate = null
    }
}
