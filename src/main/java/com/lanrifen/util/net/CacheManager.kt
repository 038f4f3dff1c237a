/*
 * Evicts cached responses for one request by walking the OkHttp cache's URL iterator and removing
 * each entry whose URL string equals the request's URL exactly.
 */
package com.lanrifen.util.net

import android.util.Log
import okhttp3.Cache
import okhttp3.Request
import java.io.IOException

internal class CacheManager(private val ifabCache: Cache) {

    @Throws(IOException::class)
    fun invalidateCacheFor(request: Request) {
        val iter = ifabCache.urls()
        while (iter.hasNext()) {
            val next = iter.next()
            if (next == request.url().toString()) {
                Log.d("CacheManager","remove cache for url: $next")
                // Removing through the urls() iterator evicts that cached entry.
                iter.remove()
            }
        }
    }
}
