/*
 * Adds the nullable presentationUrl column to LawVersion by building a replacement table, copying
 * the six existing columns across, and swapping the new table in under the old name.
 */
package com.lanrifen.infrastructure.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Recreates the law version table with a new nullable presentation URL column, keeping the existing rows.
 */
class Migration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            execSQL("CREATE TABLE 'LawVersionNew' (\n                                     'id'                INTEGER NOT NULL,\n                                     'version'           INTEGER NOT NULL,\n                                     'name'              TEXT    NOT NULL,\n                                     'year'              TEXT    NOT NULL,\n                                     'selected'          INTEGER NOT NULL,\n                                     'synchronizedNotes' INTEGER NOT NULL,\n                                     'presentationUrl' TEXT,\n                                  PRIMARY KEY ('id')\n                                )")
            // presentationUrl is left out of the column list, so every copied row gets NULL there;
            // ids are copied unchanged, so primary keys are kept.
            execSQL("INSERT INTO LawVersionNew ('id', 'version', 'name', 'year', 'selected', 'synchronizedNotes') " +
                    "SELECT id, version, name, year, selected, synchronizedNotes FROM LawVersion")
            execSQL("DROP TABLE LawVersion")
            // The rename must follow the drop, because the name LawVersion has to be free first.
            execSQL("ALTER TABLE LawVersionNew RENAME TO LawVersion")
        }
    }
}
