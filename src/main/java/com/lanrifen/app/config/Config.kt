package com.lanrifen.app.config

object Config {

    object Language {
        /**
         * The four languages notes were kept in before language codes (see Migration1To2).
         */
        val OFFICIAL_LANG_CODES = listOf("en", "de", "fr", "es")
    }
}
