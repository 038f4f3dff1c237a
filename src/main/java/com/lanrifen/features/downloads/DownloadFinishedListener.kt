package com.lanrifen.features.downloads

import com.lanrifen.model.LawLanguage

/**
 * Interface for a outcome of a download process
 */
interface DownloadFinishedListener {

    /**
     * Dismiss the progress view
     *
     * @param language The downloaded [LawLanguage]
     */
    fun onDismissProgressView(language: LawLanguage)

    /**
     * Triggered at the completion of the download of a [LawLanguage]
     *
     * @param language The downloaded [LawLanguage]
     */
    fun onDownloadedFinished(language: LawLanguage)
}
