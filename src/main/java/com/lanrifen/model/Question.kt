/*
 * Serializable question record whose defaults start it as read, unsaved and with id 0.
 */
package com.lanrifen.model

import java.io.Serializable

data class Question(
        var id: Long = 0L,
        val languageCode: String,
        var read: Boolean = true,
        var saved: Boolean = false) : Serializable {


}
