/*
 * Builds the network stack as a chain of singletons: the disk cache feeds the OkHttpClient, the
 * client feeds Retrofit, and Retrofit generates the ApiService implementation. The base URL comes
 * from the module constructor. The client borrows AppStateUtil from CommonModule for its
 * authorization interceptor.
 */
package com.lanrifen.infrastructure.dagger

import android.content.Context
import com.lanrifen.api.ApiService
import com.lanrifen.api.interceptor.BasicAuthorizationInterceptor
import com.lanrifen.api.interceptor.HttpApiVersionInterceptor
import com.lanrifen.api.interceptor.HttpCacheInterceptor
import com.lanrifen.api.interceptor.HttpClientVersionInterceptor
import com.lanrifen.util.app.AppStateUtil
import com.lanrifen.util.gson.GsonUtil
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule(private val applicationContext: Context, private val baseUrl: String) {

    @Singleton
    @Provides
    internal fun provideRetrofitCache() = Cache(File(applicationContext.cacheDir, "retrofit"), 5 * 1024 * 1024)

    @Singleton
    @Provides
    internal fun provideHttpClient(ifabCache: Cache, appStateUtil: AppStateUtil): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .cache(ifabCache)
            .addInterceptor(HttpCacheInterceptor())
            .addInterceptor(BasicAuthorizationInterceptor(appStateUtil))
            .addInterceptor(HttpApiVersionInterceptor())
            .addInterceptor(HttpClientVersionInterceptor())
            .build()

    @Singleton
    @Provides
    internal fun provideRetrofit(httpClient: OkHttpClient): Retrofit {
        val gson = GsonUtil.gson
        // Retrofit rejects a base URL whose path does not end in a slash, so the baseUrl passed to
        // the module must end with one.
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build()
    }

    @Singleton
    @Provides
    internal fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
