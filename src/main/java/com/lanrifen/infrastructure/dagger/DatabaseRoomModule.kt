/*
 * Builds the one Room database instance for the component, stored under DATABASE_NAME.
 */
package com.lanrifen.infrastructure.dagger

import android.content.Context
import androidx.room.Room
import com.lanrifen.infrastructure.database.IFabDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseRoomModule(private val applicationContext: Context) {

    companion object {
        private const val DATABASE_NAME = "ifab_mobile"
    }

    /**
     * Registering all three migrations lets Room chain 1→2→3→4, so a database at version 1, 2 or 3
     * is stepped up in order. Without a path to version 4, opening the database throws.
     */
    @Singleton
    @Provides
    internal fun provideAppStateUtil(): IFabDatabase = Room
            .databaseBuilder(applicationContext, IFabDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .addMigrations(IFabDatabase.MIGRATION_1_TO_2)
            .addMigrations(IFabDatabase.MIGRATION_2_TO_3)
            .addMigrations(IFabDatabase.MIGRATION_3_TO_4)
            .build()
}
