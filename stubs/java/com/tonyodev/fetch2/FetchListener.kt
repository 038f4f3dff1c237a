// Stand-in for Fetch2's listeners, which are not served here: Fetch reports each download's end
// to them on the main thread.
package com.tonyodev.fetch2

interface FetchListener {
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
}

abstract class AbstractFetchListener : FetchListener {
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
}
