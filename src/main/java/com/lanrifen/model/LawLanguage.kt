/*
 * Models one available language of a law version, with the dates that decide whether its content
 * is downloaded or has a newer update. The type comes from the configured official language codes,
 * and the push topic and update key are derived from the code. Equality and hashing use the code
 * case-insensitively and ignore the version and dates.
 */
package com.lanrifen.model

import android.content.Context
import com.lanrifen.R
import com.lanrifen.app.config.Config
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.tutorial.language.domain.LanguageType
import com.lanrifen.ui.list.ListItem
import java.io.Serializable
import org.joda.time.DateTime

class LawLanguage(val lawVersionId: Long,
                  val versionYear: String,
                  val code: String,
                  val name: String,
                  var selected: Boolean,
                  val sortOrder: Int,
                  var modificationDate: DateTime,
                  var downloadDate: DateTime?) : Serializable, ListItem {

    companion object {
        /**
         * Builds an unselected fallback language from string resources; with a null download date
         * it reports neither downloaded nor update available.
         */
        fun defaultLang(context: Context, lawVersion: LawVersion): LawLanguage {
            return LawLanguage(
                    lawVersion.id,
                    lawVersion.year,
                    context.getString(R.string.lang_code),
                    context.getString(R.string.lang_name),
                    false,
                    1,
                    DateTime.now().minusYears(5),
                    null
            )
        }
    }

    val type: LanguageType
        get() {
            return if (Config.Language.OFFICIAL_LANG_CODES.contains(code)) {
                LanguageType.OFFICIAL
            } else {
                LanguageType.OTHER
            }
        }

    fun isDownloaded() = downloadDate != null

    /**
     * True only when a download date exists and falls strictly before the last modification; a
     * null downloadDate stops the check before the !! dereference.
     */
    fun isAvailableUpdate() = downloadDate != null && downloadDate!!.isBefore(modificationDate)

    fun isEnglish() = code == "en"

    /**
     * Provides push topic for the language
     */
    fun providePushTopic() = "" + code

    /**
     * Provides language code + version id + modification date
     */
    fun provideUpdateLangKey() = "$code-$lawVersionId-${modificationDate.toString("yyyy-MM-dd'T'HH:mm:ss")}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawLanguage

        // Codes "EN" and "en" compare equal here, even when their lawVersionIds differ.
        if (code.toLowerCase() != other.code.toLowerCase()) return false

        return true
    }

    override fun hashCode(): Int {
        // equals ignores case, so the hash must too
        return code.toLowerCase().hashCode()
    }
}
