/*
 * Defines the three theme choices. Each constant ties its label and description strings and a
 * settings menu entry to the AppCompat night-mode constant that applies it. SetupViewState shows
 * one row per constant and, on save, passes the chosen constant's provideNightModeValue to
 * AppCompatDelegate.setDefaultNightMode.
 */
package com.lanrifen.features.settings.appearance.domain

import android.os.Build

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate

import com.lanrifen.R
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem

/**
 * Rows are compared by the enum constant itself, and the adapter shows descriptionLabel as each
 * row's text.
 */
enum class AppearanceMode(@StringRes val nameLabel: Int,
                          @StringRes val descriptionLabel: Int,
                          val settingsMenuItem: SettingsMenuItem) {

    DARK(nameLabel = R.string.label_theme_dark_name,
         descriptionLabel = R.string.label_theme_dark_desc,
         settingsMenuItem = SettingsMenuItem.APPEARANCE_DARK) {
        override fun provideNightModeValue(): Int {
            return AppCompatDelegate.MODE_NIGHT_YES
        }
    },

    LIGHT(nameLabel = R.string.label_theme_light_name,
          descriptionLabel = R.string.label_theme_light_desc,
          settingsMenuItem = SettingsMenuItem.APPEARANCE_LIGHT) {
        override fun provideNightModeValue(): Int {
            return AppCompatDelegate.MODE_NIGHT_NO
        }
    },

    SYSTEM(nameLabel = R.string.label_theme_system_name,
           descriptionLabel = R.string.label_theme_system_desc,
           settingsMenuItem = SettingsMenuItem.APPEARANCE_LIGHT) {
        override fun provideNightModeValue(): Int {
            // FOLLOW_SYSTEM is used from Android 10 (API 29, Q) up. On API 28 and below, SYSTEM
            // returns MODE_NIGHT_AUTO_BATTERY instead.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            }
        }
    };

    /**
     * Every constant overrides this, and SetupViewState passes the result to
     * AppCompatDelegate.setDefaultNightMode.
     */
    abstract fun provideNightModeValue(): Int
}
