// Stand-in for Fetch2's request and result types, which are not served here.
package com.tonyodev.fetch2

import android.net.Uri
import java.io.IOException

/** Downloads [url] into the file at [fileUri]. */
class Request(val url: String, val fileUri: Uri) {
    var priority = Priority.NORMAL
    var networkType = NetworkType.ALL
    var identifier = 0L
    /** Retries after a failure; -1 takes the configuration's count. */
    var autoRetryMaxAttempts = -1
}

/** [id] is derived from the url and the file. */
class Download(val url: String, val fileUri: Uri) {
    val id: Int = 31 * url.hashCode() + fileUri.hashCode()
}

/** Higher priorities of one enqueue start first. */
enum class Priority { NORMAL, HIGH }

/** ALL: any connected network. */
enum class NetworkType { ALL }

enum class Error(val value: Int) {
    UNKNOWN(-1),
    NO_NETWORK_CONNECTION(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    REQUEST_NOT_SUCCESSFUL(4),
    NO_STORAGE_SPACE(5),
    FILE_ALLOCATION_FAILED(6)
}

class FetchException(val error: Error, message: String) : IOException(message)
