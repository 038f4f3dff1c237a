package com.lanrifen.ui.layout.swiperefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrifen.R

/**
 * Pull-to-refresh layout whose spinner uses the app's primary color.
 */
class IFabSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorPrimary)
    }
}
