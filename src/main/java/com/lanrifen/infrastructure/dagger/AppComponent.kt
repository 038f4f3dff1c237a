/*
 * Singleton Dagger component that builds the DaggerGraph from the common, network and database
 * modules.
 */
package com.lanrifen.infrastructure.dagger

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommonModule::class, NetModule::class, DatabaseRoomModule::class])
interface AppComponent : DaggerGraph
