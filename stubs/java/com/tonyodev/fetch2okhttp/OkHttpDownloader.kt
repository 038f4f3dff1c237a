// Stand-in for Fetch2's OkHttpDownloader (fetch2okhttp), which is not served here: fetches each
// URL with its own OkHttpClient, as one stream per file whatever the downloader type.
package com.tonyodev.fetch2okhttp

import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchException
import com.tonyodev.fetch2core.Downloader
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream

class OkHttpDownloader(fileDownloaderType: Downloader.FileDownloaderType) : Downloader {

    private val client = OkHttpClient()

    override fun download(url: String, write: (body: InputStream, length: Long) -> Unit) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw FetchException(Error.REQUEST_NOT_SUCCESSFUL, "HTTP ${response.code()} for $url")
            }
            val body = response.body()!!
            body.byteStream().use { write(it, body.contentLength()) }
        }
    }
}
