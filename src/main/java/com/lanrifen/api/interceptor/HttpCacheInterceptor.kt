/*
 * Rewrites the Cache-Control header of every response according to the request's
 * X-Android-Cache-Time header, which is read as a number of hours.
 */
package com.lanrifen.api.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class HttpCacheInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The value "24" gives max-age=86400. A missing header gives no-cache, no-store. The value
        // must parse as an integer, or toInt throws NumberFormatException.
        val cacheTimeHour = request.header("X-Android-Cache-Time")
        val cacheControl = if (cacheTimeHour != null) CacheControl.Builder()
            .maxAge(cacheTimeHour.toInt(), TimeUnit.HOURS)
            .build()
        else CacheControl.Builder()
            .noCache()
            .noStore()
            .build()


        return response.newBuilder()
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
