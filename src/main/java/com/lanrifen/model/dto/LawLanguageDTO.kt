/*
 * Server record of one law language, mapped by Gson, which becomes a LawLanguage entity only once
 * the caller supplies the owning law version's id and year.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawLanguage
import org.joda.time.DateTime

data class LawLanguageDTO(

    @SerializedName("language")
    val language: String,

    @SerializedName("languageCode")
    val languageCode: String,

    @SerializedName("modificationDate")
    val modificationDate: DateTime,

    @SerializedName("sortOrder")
    val sortOrder: Int
) {
    /**
     * The language code is stored lower-cased, so "EN" becomes "en"; the boolean argument is
     * always false and the last argument is always null.
     */
    fun toEntity(lawVersionId: Long, lawVersionYear: String): LawLanguage =
        LawLanguage(
            lawVersionId,
            lawVersionYear,
            // convert language code to lower case.
            languageCode.toLowerCase(),
            language,
            false,
            sortOrder,
            modificationDate,
            null
        )
}
