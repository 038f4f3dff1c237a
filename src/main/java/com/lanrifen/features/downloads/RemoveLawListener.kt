/*
 * Single-method callback that receives a LawLanguage through onRemovedFinished.
 */
package com.lanrifen.features.downloads

import com.lanrifen.model.LawLanguage

interface RemoveLawListener {
    fun onRemovedFinished(language: LawLanguage)
}
