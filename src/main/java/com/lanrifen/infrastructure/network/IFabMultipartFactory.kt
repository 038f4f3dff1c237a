/*
 * Wraps an image into an OkHttp multipart form part, named after the file and tagged with a media
 * type looked up from a URI. Both overloads end in getMediaTypeByUri. The File overload first
 * obtains a content URI from the app's FileProvider, so its type comes from the content resolver.
 */
package com.lanrifen.infrastructure.network

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

object IFabMultipartFactory {

    /**
     * Precondition: the URI's path must be a readable local file path; a URI with a null path
     * throws at the !!.
     */
    fun createMultipartBody(context: Context, imageUri: Uri, formDataName: String): MultipartBody.Part {
        val file = File(imageUri.path!!)
        val rBody = RequestBody.create(getMediaTypeByUri(context, imageUri), file)
        return MultipartBody.Part.createFormData(formDataName, file.name, rBody)
    }

    fun createMultipartBody(context: Context, imageFile: File, formDataName: String): MultipartBody.Part {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", imageFile)!!
        val rBody = RequestBody.create(getMediaTypeByUri(context, uri), imageFile)
        return MultipartBody.Part.createFormData(formDataName, imageFile.name, rBody)
    }

    /**
     * Content URIs ask the resolver; other URIs go by their lowercased extension, e.g. "photo.JPG"
     * gives "jpg" and then image/jpeg. Either branch yields null when the type is unknown, and the
     * body is then built without a media type.
     */
    private fun getMediaTypeByUri(context: Context, uri: Uri) =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)?.let { MediaType.parse(it) }
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension?.toLowerCase())
                ?.let { MediaType.parse(it) }
        }
}
