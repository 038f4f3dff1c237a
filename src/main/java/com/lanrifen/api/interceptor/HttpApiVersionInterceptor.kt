/*
 * Adds the header api_version: 1 to each request unless one is already set. A caller can therefore
 * override it per request.
 */
package com.lanrifen.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class HttpApiVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =
            if (original.header("api_version").isNullOrBlank()) original.newBuilder()
                .addHeader("api_version", "1").build()
            else original
        return chain.proceed(request)
    }
}
