// Stand-in for Fetch2's Fetch and FetchConfiguration, which are not served here: enqueued
// requests are downloaded on background threads through the configured Downloader into their
// files, and each one's completion or error goes to the listeners on the main thread.
package com.tonyodev.fetch2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tonyodev.fetch2core.Downloader
import java.io.File
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class FetchConfiguration private constructor(
    val context: Context,
    val namespace: String,
    val autoRetryMaxAttempts: Int,
    val downloadConcurrentLimit: Int,
    val loggingEnabled: Boolean,
    val httpDownloader: Downloader
) {
    class Builder(context: Context) {
        private val context = context.applicationContext
        private var namespace = "fetch"
        private var autoRetryMaxAttempts = 0
        private var downloadConcurrentLimit = 1
        private var loggingEnabled = false
        /**
         * Fetch2 falls back to its own HttpUrlConnection downloader when none is set, but this
         * stub has no default, so build() without setHttpDownloader throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var httpDownloader: Downloader

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }
        fun setAutoRetryMaxAttempts(attempts: Int) = apply { autoRetryMaxAttempts = attempts }
        fun setDownloadConcurrentLimit(limit: Int) = apply { downloadConcurrentLimit = limit }
        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }
        fun setHttpDownloader(downloader: Downloader) = apply { httpDownloader = downloader }
        /** ALL, the only type, needs any connected network, which every download checks. */
        fun setGlobalNetworkType(networkType: NetworkType) = this

        fun build() = FetchConfiguration(
            context, namespace, autoRetryMaxAttempts, downloadConcurrentLimit, loggingEnabled, httpDownloader
        )
    }
}

class Fetch private constructor(private val configuration: FetchConfiguration) {

    private val limit = configuration.downloadConcurrentLimit
    private val executor = ThreadPoolExecutor(limit, limit, 30, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
        ThreadFactory { Thread(it, "Fetch-" + configuration.namespace).apply { isDaemon = true } }
    ).apply { allowCoreThreadTimeOut(true) }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<FetchListener>()

    /** Raised by cancelAll; work started under an older value is dropped. */
    private val generation = AtomicInteger()

    /** A copy, so listeners can be removed while it is walked. */
    val listenerSet: Set<FetchListener> get() = listeners.toSet()

    fun addListener(listener: FetchListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FetchListener) {
        listeners.remove(listener)
    }

    /**
     * Requests live only in the executor's queue and nothing is stored, unlike Fetch2's database,
     * so nothing survives the process. A retried or re-enqueued download also starts again from
     * byte zero, because outputStream truncates the file.
     */
    fun enqueue(requests: List<Request>) {
        val started = generation.get()
        // Priority orders only the requests of this one call. The executor's FIFO queue still runs
        // earlier calls first, whereas Fetch2 orders every queued download by priority.
        requests.sortedByDescending { it.priority }.forEach { request ->
            executor.execute { run(request, started) }
        }
    }

    /** Queued and running downloads stop without any callback; a partial file is deleted. */
    fun cancelAll() {
        generation.incrementAndGet()
    }

    /** Stops every download as cancelAll does and lets the threads end; the instance is done with. */
    fun close() {
        cancelAll()
        // After this, enqueue gets the executor's RejectedExecutionException rather than Fetch2's
        // FetchException for a closed instance.
        executor.shutdown()
    }

    private fun run(request: Request, started: Int) {
        val cancelled = { generation.get() != started }
        val download = Download(request.url, request.fileUri)
        val file = File(request.fileUri.path!!)
        var retries = if (request.autoRetryMaxAttempts >= 0) request.autoRetryMaxAttempts else configuration.autoRetryMaxAttempts
        while (!cancelled()) {
            try {
                downloadFile(request.url, file, cancelled)
                deliver(started) { it.onCompleted(download) }
                return
            } catch (t: Throwable) {
                if (cancelled()) break
                if (retries-- > 0) continue
                if (configuration.loggingEnabled) Log.w("Fetch", "download failed: ${request.url}", t)
                deliver(started) { it.onError(download, errorOf(t), t) }
                return
            }
        }
        file.delete()
    }

    private fun downloadFile(url: String, file: File, cancelled: () -> Boolean) {
        val connectivity = configuration.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            throw FetchException(Error.NO_NETWORK_CONNECTION, "no network connection")
        }
        val dir = file.parentFile
        if (dir != null && !dir.isDirectory && !dir.mkdirs()) {
            throw FetchException(Error.FILE_ALLOCATION_FAILED, "cannot create $dir")
        }
        configuration.httpDownloader.download(url) { body, length ->
            if (dir != null && length > dir.usableSpace) {
                throw FetchException(Error.NO_STORAGE_SPACE, "$length bytes do not fit in $dir")
            }
            file.outputStream().use { out ->
                val buffer = ByteArray(8192)
                while (true) {
                    if (cancelled()) throw InterruptedIOException("cancelled")
                    val read = body.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                }
            }
        }
    }

    private fun errorOf(t: Throwable): Error = when {
        t is FetchException -> t.error
        t.message?.contains("ENOSPC") == true -> Error.NO_STORAGE_SPACE
        t is UnknownHostException -> Error.UNKNOWN_HOST
        t is SocketTimeoutException -> Error.CONNECTION_TIMED_OUT
        t is ConnectException -> Error.NO_NETWORK_CONNECTION
        t is FileNotFoundException -> Error.FILE_ALLOCATION_FAILED
        else -> Error.UNKNOWN
    }

    private fun deliver(started: Int, callback: (FetchListener) -> Unit) {
        mainHandler.post {
            if (generation.get() == started) listeners.forEach(callback)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(configuration: FetchConfiguration) = Fetch(configuration)
    }
}
