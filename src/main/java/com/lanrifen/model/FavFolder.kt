/*
 * A favorite folder; isPersist is true only for ids above zero, and the default id is 0.
 */
package com.lanrifen.model

import com.lanrifen.ui.list.ListItem
import java.io.Serializable

data class FavFolder(
    var id: Long = 0,
    var name: String
) : Serializable, ListItem {

    val isPersist: Boolean get() = id > 0
}
