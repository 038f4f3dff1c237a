package com.lanrifen.infrastructure.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the saved flag to questions; questions stored before start as not saved.
 */
class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'Question' ADD COLUMN 'saved' INTEGER NOT NULL DEFAULT 0")
    }
}
