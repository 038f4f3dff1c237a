/*
 * Resolves the app's current law version, language, appearance and reader text size, preferring
 * selections stored in the database over values kept in HawkManager. The language lookup calls the
 * version lookup first, so one call may make two database reads on the calling thread.
 */
package com.lanrifen.util.app

import android.content.Context
import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.model.LawLanguage
import com.lanrifen.util.HawkManager

class AppStateUtil (private val context: Context) {

    fun provideCurrentVersion(): LawVersion {
        // A version selected in the database wins; otherwise the old stored version is used, and
        // otherwise LawVersion.nullObject(), so the result is never null.
        val version = HawkManager.oldLawVersion?.toLawVersion() ?: LawVersion.nullObject()
        val dbVersion = IFABApp.daggerComponent.database.lawVersionDao().getSelectedVersion()
        return dbVersion ?: version
    }

    fun provideCurrentLang(): LawLanguage {
        // The default is always computed, even when a stored selection will replace it.
        val lang = LawLanguage.defaultLang(context = context, lawVersion = provideCurrentVersion())
        return IFABApp.daggerComponent.database.lawLanguageDao().getSelectedLanguage() ?: lang
    }

    fun provideCurrentAppearance(): AppearanceMode {
        return HawkManager.currentTheme
    }

    fun provideReaderTextSize(): Float {
        return HawkManager.currentReaderTextSize
    }
}
