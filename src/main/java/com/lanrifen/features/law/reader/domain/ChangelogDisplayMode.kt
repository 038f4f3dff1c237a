/*
 * Pairs each of the two changelog display states with a drawable and a button label. toggle()
 * flips to the other state, and each state's label comes from its own string resource with the
 * version filled in.
 */
package com.lanrifen.features.law.reader.domain

import android.content.Context
import com.lanrifen.R

enum class ChangelogDisplayMode(val image: Int) {

    NORMAL_MODE(R.drawable.ic_show_changes) {

        override fun toggle(): ChangelogDisplayMode = ChangelogDisplayMode.DIFF_MODE
        // Every "{VERSION_NAME}" placeholder in the string resource is replaced with version.
        override fun provideChangelogLabel(context: Context, version: String)
                = context.getString(R.string.btn_changelog_show).replace("{VERSION_NAME}", version)
    },
    DIFF_MODE(R.drawable.ic_hide_changes) {

        override fun toggle(): ChangelogDisplayMode = ChangelogDisplayMode.NORMAL_MODE
        override fun provideChangelogLabel(context: Context, version: String)
                = context.getString(R.string.btn_changelog_hide).replace("{VERSION_NAME}", version)
    };

    abstract fun toggle(): ChangelogDisplayMode
    abstract fun provideChangelogLabel(context: Context, version: String): String
}
