/*
 * Maps an image URL to a file named by its last path segment in an IFAB folder under the app's
 * external pictures directory. The download request writes to that path and the existence check
 * looks there. provideUri serves the file through a FileProvider once it exists, else the remote
 * URL with http switched to https.
 */
package com.lanrifen.model

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File

interface DownloadableImage {
    val id: Long
    var url: String
    var languageCode: String

    fun getFileName(): String {
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }

    fun isNotExistFile(externalDir: File?): Boolean {
        // A null directory yields no file, so the image counts as missing.
        return provideFile(externalDir)?.exists()?.not() ?: true
    }

    private fun provideFile(context: Context): File? {
        return provideFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private fun provideFile(externalDir: File?): File? {
        return externalDir?.let { File(it.absolutePath + "/IFAB/" + getFileName()) }
    }

    fun provideUri(context: Context): Uri {
        val imageFile = provideFile(context)
        return if (imageFile != null && imageFile.exists()) {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                imageFile
            ) ?: Uri.parse(url.replace("http://", "https://"))
        } else {
            Uri.parse(url.replace("http://", "https://"))
        }
    }

    /**
     * Returns null when the external directory is unavailable.
     */
    fun toDownloadRequest(externalDir: File?): Request? {
        val targetFile = provideFile(externalDir)
        return if (targetFile != null) {
            Request(url, Uri.fromFile(targetFile)).apply {
                priority = Priority.HIGH
                networkType = NetworkType.ALL
                identifier = this@DownloadableImage.id
                autoRetryMaxAttempts = 2
            }
        } else {
            null
        }
    }
}
