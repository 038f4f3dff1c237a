package com.lanrifen.infrastructure.dagger

import com.lanrifen.api.ApiService
import com.lanrifen.infrastructure.database.IFabDatabase
import com.lanrifen.infrastructure.network.IFabSubscriberFactory
import com.lanrifen.util.NetworkUtil
import com.lanrifen.util.app.AppStateUtil
import com.lanrifen.util.permission.PermissionsUtil
import retrofit2.Retrofit

/**
 * Getters for code that cannot be injected; each one returns the component's shared singleton.
 */
interface DaggerGraph {

    fun getAppStateUtil(): AppStateUtil

    fun getNetworkUtil(): NetworkUtil

    fun getPermissionsUtil(): PermissionsUtil

    fun getDatabase(): IFabDatabase

    fun getApiService(): ApiService

    fun getRetrofit(): Retrofit

    fun getSubscriberFactory(): IFabSubscriberFactory
}
