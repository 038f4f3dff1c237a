/*
 * Callback handed the view of a menu item that was clicked.
 */
package com.lanrifen.ui.layout.toolbar;

import android.view.View;

public interface MenuClickedActionListener {
	void onClickedItem(View item);
}
