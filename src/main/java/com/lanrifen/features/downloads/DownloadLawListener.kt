package com.lanrifen.features.downloads

import com.lanrifen.model.LawLanguage

/**
 * Interface for the outcomes of a download process
 */
interface DownloadLawListener {

    /**
     * Show an network connection error to the user
     *
     * @param language The downloading [LawLanguage]
     */
    fun onNetworkConnectionError(language: LawLanguage)

    /**
     * Error handler that the download has failed
     *
     * @param language The downloading [LawLanguage]
     */
    fun onErrorDownloading(language: LawLanguage)

    /**
     * Show an not enough storage space exception to the user
     *
     * @param language The downloading [LawLanguage]
     */
    fun onNotEnoughStorageSpace(language: LawLanguage)

    /**
     * Update the current downloading progress
     *
     * @param language The downloading [LawLanguage]
     * @param progress The current download progress
     */
    fun onUpdateDownloadingProgress(language: LawLanguage, progress: Int)
}
