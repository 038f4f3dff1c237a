/*
 * Lists the settings menu rows, each with an icon and a title resource, for the adapter to bind as
 * list rows.
 */
package com.lanrifen.features.settings.menu.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanrifen.R
import com.lanrifen.ui.list.ListItem

enum class SettingsMenuItem(@DrawableRes val icon: Int, @StringRes val text: Int) : ListItem {

    APP_LANGUAGE(R.drawable.ic_menu_language, R.string.title_app_language),
    APPEARANCE_DARK(R.drawable.ic_menu_appearance_dark, R.string.title_appearance),
    APPEARANCE_LIGHT(R.drawable.ic_menu_appearance_light, R.string.title_appearance),
    VIDEO(R.drawable.ic_menu_video, R.string.title_video),
    QA(R.drawable.ic_menu_qa, R.string.title_questions_and_answers);

    /**
     * Each enum entry is a single instance, so these fields are shared and are overwritten by
     * every refresh; where nothing sets it, value stays null.
     */
    var value: String? = null
    var showBadge = false
}
