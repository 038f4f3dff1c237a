/*
 * Adds a basic Authorization header, the current language and the beta flag to outgoing requests
 * that lack them.
 */
package com.lanrifen.api.interceptor

import com.lanrifen.domain.IFabToken
import com.lanrifen.util.HawkManager
import com.lanrifen.util.app.AppStateUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

class BasicAuthorizationInterceptor(private val appStateUtil: AppStateUtil) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // There are three cases. With no Authorization and no lang, all three headers are added.
        // With lang set but no Authorization, only Authorization and beta are added, for example
        // for fetchDailyQuestion. With Authorization already set, the request passes unchanged and
        // gets no beta header.
        val request = if (original.header("Authorization").isNullOrBlank() && original.header("lang").isNullOrBlank()) {
            original.newBuilder()
                .addHeader("Authorization", IFabToken.createBasic().authValue)
                .addHeader("lang", URLEncoder.encode(appStateUtil.provideCurrentLang().code))
                .addHeader("beta", HawkManager.showBetaData.toString())
                .build()
        } else if (original.header("Authorization").isNullOrBlank())
            original.newBuilder()
                .addHeader("Authorization", IFabToken.createBasic().authValue)
                .addHeader("beta", HawkManager.showBetaData.toString())
                .build()
        else original
        return chain.proceed(request)
    }
}
