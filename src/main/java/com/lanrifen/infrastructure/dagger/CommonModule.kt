/*
 * Dagger module that holds the application Context and passes it to four app-wide helpers, each
 * created once per component because of @Singleton. The subscriber factory gets its own
 * ExceptionHandler, built here. The AppStateUtil made here is also consumed by NetModule's HTTP
 * client.
 */
package com.lanrifen.infrastructure.dagger

import android.content.Context
import com.lanrifen.infrastructure.network.ExceptionHandler
import com.lanrifen.infrastructure.network.IFabSubscriberFactory
import com.lanrifen.util.NetworkUtil
import com.lanrifen.util.app.AppStateUtil
import com.lanrifen.util.permission.PermissionsUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonModule(val applicationContext: Context) {

    @Singleton
    @Provides
    internal fun provideAppStateUtil() = AppStateUtil(applicationContext)

    @Singleton
    @Provides
    internal fun providePermissionUtil() = PermissionsUtil(applicationContext)

    @Singleton
    @Provides
    internal fun provideSubscriberFactory() = IFabSubscriberFactory(applicationContext, ExceptionHandler())

    @Singleton
    @Provides
    internal fun provideNetworkUtil() = NetworkUtil(applicationContext)
}
