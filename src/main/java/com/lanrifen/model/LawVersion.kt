/*
 * Deprecated serializable version record whose defaults describe an unset entry: -1 id and
 * version, English, and empty name and year.
 */
package com.lanrifen.model

import com.lanrifen.infrastructure.locale.IFabLanguage
import java.io.Serializable

@Deprecated("")
data class LawVersion(
        val id: Long = -1,
        val language: IFabLanguage = IFabLanguage.ENGLISH,
        val version: Int = -1,
        val name: String = "",
        val year: String = "",
        val presentationUrl: String? = null
) : Serializable{

    /**
     * Conversion keeps only id and version; language, name, year and presentationUrl are dropped
     * for fixed arguments.
     */
    fun toLawVersion(): com.lanrifen.domain.LawVersion{
        return com.lanrifen.domain.LawVersion(
                id,
                version,
                "",
                "",
                true,
                true,
                null
        )
    }
}
