/*
 * Toolbar with one collapsible search action whose text field reports debounced queries to a
 * replaceable listener. showSearchView stores the listener and expands the action. Collapsing,
 * whether by the user or through hideSearchView, sends a null query and then drops the listener,
 * so each opening needs a listener passed again.
 */
package com.lanrifen.ui.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lanrifen.R
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class IFabSearchToolbar(context: Context, attrs: AttributeSet) :
    Toolbar(context, attrs) {

    init {
        // The menu must be inflated before the lookup on the next line, otherwise there is no
        // search item to find and pass on.
        inflateMenu(R.menu.menu_filter_search)
        val searchMenu = menu.findItem(R.id.action_filter_search)
        initSearchView(searchMenu)
    }

    var searchListener: ToolbarSearchListener? = null

    private fun initSearchView(searchMenuItem: MenuItem) {
        with(searchMenuItem.actionView as SearchView) {
            isSubmitButtonEnabled = false
            findViewById<ImageView>(R.id.search_close_btn)
                .setImageResource(R.drawable.ic_toolbar_close)
            findViewById<View>(R.id.search_plate)
                .setBackgroundResource(R.drawable.bcg_edittext)

            val editText = findViewById<EditText>(R.id.search_src_text)
            findViewById<View>(R.id.search_plate)
                .setBackgroundResource(R.drawable.bcg_edit_text)
            editText.apply {
                hint = this@IFabSearchToolbar.resources.getString(R.string.hint_search)
                setHintTextColor(ContextCompat.getColor(this@IFabSearchToolbar.context, R.color.ifab_text_hint_default))
                setTextColor(ContextCompat.getColor(this@IFabSearchToolbar.context, R.color.ifab_text_default))
                typeface = ResourcesCompat.getFont(this@IFabSearchToolbar.context, R.font.roag_light)
            }

            // Only texts of three or more characters pass. debounce emits a text only after 500 ms
            // with no newer one, so typing "c", "ca", "cat" quickly reports just "cat". Cutting
            // back to two characters reports nothing, and the listener keeps the last query.
            RxTextView.textChanges(editText)
                .filter { it.length > 2 }
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { searchListener?.onQueryTextChange(it.toString()) }
        }

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // The null query tells the listener the search ended. Clearing the listener afterwards
            // sends any later debounced text nowhere, because the call is null-safe.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchListener?.onQueryTextChange(null)
                searchListener = null
                return true
            }
        })
    }

    /**
     * Reads this toolbar's own visibility, not the expanded state of the search item.
     */
    fun searchIsOpen(): Boolean = visibility == View.VISIBLE


    fun hideSearchView(): Boolean {
        menu.findItem(R.id.action_filter_search).collapseActionView()
        return true
    }

    /**
     * The listener is set before expanding so that text typed right after expansion reaches it.
     */
    fun showSearchView(listener: ToolbarSearchListener?): Boolean {
        searchListener = listener
        menu.findItem(R.id.action_filter_search).expandActionView()
        return true
    }
}
