/*
 * Callback handed the toolbar's search query text each time it changes.
 */
package com.lanrifen.ui.layout.toolbar;

public interface ToolbarSearchListener {

    void onQueryTextChange(String newText);
}
