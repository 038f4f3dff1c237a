// Stand-in for Fetch2's Downloader (fetch2core), which is not served here: what Fetch fetches
// each URL through.
package com.tonyodev.fetch2core

import java.io.InputStream

interface Downloader {

    enum class FileDownloaderType { PARALLEL }

    /**
     * Requests [url] and hands its body and length (-1 when unknown) to [write]. An unsuccessful
     * answer throws FetchException with Error.REQUEST_NOT_SUCCESSFUL.
     */
    fun download(url: String, write: (body: InputStream, length: Long) -> Unit)
}
