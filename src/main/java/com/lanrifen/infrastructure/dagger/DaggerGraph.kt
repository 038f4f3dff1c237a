/*
 * Provision interface listing what callers can pull from the component. Dagger implements each
 * property in the generated AppComponent, returning the singleton built by the matching module
 * provider.
 */
package com.lanrifen.infrastructure.dagger

import com.lanrifen.api.ApiService
import com.lanrifen.infrastructure.database.IFabDatabase
import com.lanrifen.infrastructure.network.IFabSubscriberFactory
import com.lanrifen.util.NetworkUtil
import com.lanrifen.util.app.AppStateUtil
import com.lanrifen.util.permission.PermissionsUtil
import retrofit2.Retrofit

interface DaggerGraph {

    val appStateUtil: AppStateUtil

    val networkUtil: NetworkUtil

    val permissionsUtil: PermissionsUtil

    val database: IFabDatabase

    val apiService: ApiService

    val retrofit: Retrofit

    val subscriberFactory: IFabSubscriberFactory
}
