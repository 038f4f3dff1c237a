/*
 * Holds one law version from the server's JSON and maps it to a LawVersion domain object.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.domain.LawVersion

/**
 * DTO for a Law version.
 */
data class MobileLawVersionDTO(
    @SerializedName("id")
    val id: Long,

    @SerializedName("version")
    val version: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("year")
    val year: String,

    @SerializedName("presentationUrl")
    val presentationUrl: String?
) {
    /**
     * Both Boolean arguments of LawVersion are always false here, because this DTO has no fields
     * for them.
     */
    fun toEntity(): LawVersion {
        return LawVersion(id, version, name, year, false, false, presentationUrl)
    }
}
