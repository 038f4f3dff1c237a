/*
 * Works out which language the app should display and builds a context whose resources use that
 * language's locale. onAttach chains getLanguage, which reads the selected law version and
 * language from the database, with setLocale, which parses the code and hands a Locale to
 * updateResources. Applying a locale also changes the process-wide default locale, so later
 * Locale.getDefault calls see the same choice. isRTL and getTextDirection only read the layout
 * direction from the configuration of whatever context they are given.
 */
package com.lanrifen.infrastructure.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.model.repository.LawVersionDao
import java.util.Locale

object LocaleHelper {

    /**
     * Resolved lazily, so the database is reached through the app's component on first use rather
     * than when this object is loaded.
     */
    private val versionsDao: LawVersionDao by lazy { IFABApp.daggerComponent.database.lawVersionDao() }
    private val languageDao: LanguageDao by lazy { IFABApp.daggerComponent.database.lawLanguageDao() }

    fun onAttach(context: Context): Context {
        val selectedLang = getLanguage(context)
        val newLocale = selectedLang.code
        return setLocale(context, newLocale)
    }

    /**
     * A language the user selected wins; otherwise the default derived from the selected law
     * version is used, with LawVersion.nullObject() standing in when no version is selected. The
     * default is computed even when a selection exists.
     */
    fun getLanguage(context: Context): LawLanguage {
        val lawVersion = versionsDao.getSelectedVersion() ?: LawVersion.nullObject()
        val baseLanguage = LawLanguage.defaultLang(context, lawVersion)
        return languageDao.getSelectedLanguage() ?: baseLanguage
    }

    fun setLocale(
        context: Context,
        languageCode: String
    ): Context {
        // Codes with exactly one hyphen become language plus country, e.g. "pt-BR" gives
        // Locale("pt", "BR"); codes with more parts, such as "zh-Hant-TW", are passed whole to
        // Locale(languageCode).
        val locale = if(languageCode.contains('-')) {
            val components = languageCode.split('-')
            if(components.size == 2) {
                Locale(components[0], components[1])
            } else {
                Locale(languageCode)
            }
        } else Locale(languageCode)
        return updateResources(context, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(
        context: Context,
        locale: Locale
    ): Context {
        // Changes the JVM-wide default locale, which affects formatting everywhere in the process,
        // not only in the returned context.
        Locale.setDefault(locale)

        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)

        // createConfigurationContext returns a new context, so the caller must use the returned
        // value for its resources to carry the locale.
        return context.createConfigurationContext(configuration)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getTextDirection(context: Context): Int = if (isRTL(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

    fun isRTL(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
