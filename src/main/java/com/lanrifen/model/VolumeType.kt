package com.lanrifen.model

/**
 * Type of a law volume.
 */
// WARNING: CHAPTER and STATIC_PAGE _must_ exist as valid names in the server, to allow for conversion between the DTO and model
enum class VolumeType {
    /**
     * A volume containing [Chapter]s
     */
    CHAPTER,
    /**
     * A volume containing [StaticPage]s
     */
    STATIC_PAGE,

    /**
     * Unknown volume type
     */
    // Used when the server sends a volume type this app doesn't know, so parsing doesn't fail.
    UNKNOWN;

    /**
     * Matching is exact and case-sensitive against enum names, so "chapter" or any unrecognised
     * code maps to UNKNOWN instead of throwing like valueOf.
     */
    companion object {
        /**
         * Parse this enum from the server,
         * making sure that unexpected volume types don't crash the app
         */
        fun parseFromServer(
            serverCode: String
        ): VolumeType = VolumeType.values().find { it.name == serverCode } ?: UNKNOWN
    }
}
