/*
 * Adds X-System: ANDROID and X-Version to requests that do not already carry X-System.
 */
package com.lanrifen.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class HttpClientVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The substring cuts "2.6.0(8)" at index 5 and yields "2.6.0". X-Version is added only
        // together with X-System, so a request with X-System already set gets no X-Version.
        val request =
            if (original.header("X-System").isNullOrBlank()) original.newBuilder()
                .addHeader("X-System", "ANDROID")
                // version name without the build number in parentheses
                .addHeader("X-Version", "2.6.0(8)".substring(0, "2.6.0(8)".indexOf("(")))
                .build()
            else original
        return chain.proceed(request)
    }
}
