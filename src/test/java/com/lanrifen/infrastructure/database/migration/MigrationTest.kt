/*
 * Migration test on a real SQLite file. raw writes tables and rows directly and sets the schema
 * version. open then lets Room run the app's migrations and validate the resulting schema. The
 * first pass builds a version 1 file and checks that folders, favourites and notes survive up to
 * version 4 in their new columns. The second pass rolls only the Question table and the version
 * back to 3 and checks that questions keep their state.
 */
package com.lanrifen.infrastructure.database.migration

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.lanrifen.infrastructure.database.IFabDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val name = "migrate-test"

    /**
     * Creates the parent directory if needed. Setting db.version writes SQLite's user_version,
     * which is the number Room reads as the file's current schema version.
     */
    private fun raw(version: Int, vararg sql: String) =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use { db ->
            sql.forEach(db::execSQL)
            db.version = version
        }

    /** Opens the file as the app does (Room with the app's migrations), which migrates and validates the schema. */
    private fun open(): IFabDatabase = Room.databaseBuilder(app, IFabDatabase::class.java, name).allowMainThreadQueries()
        .addMigrations(IFabDatabase.MIGRATION_1_TO_2, IFabDatabase.MIGRATION_2_TO_3, IFabDatabase.MIGRATION_3_TO_4).build()

    /**
     * Returns each result row as its columns joined by "|", with SQL NULL written as "null". The
     * sequence ends when moveToNext returns false.
     */
    private fun IFabDatabase.rows(sql: String): List<String> = query(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }.toList()
    }

    // Migrations 1->2->3->4 give the tables the app expects, keeping folders, favourites and notes; 3->4 keeps questions
    @Test
    fun migratesOldDatabasesToTheCurrentSchema() {
        // Version 1 tables that hold no checked data get a bare id column. Only FavFolder, FavLaw
        // and LawNote carry rows.
        raw(1, *listOf("Image", "LawSectionImage", "LawSection", "LawSectionCategoryUpdate", "LawSectionCategory",
            "LawChapter", "StaticPage", "LawVolume", "LawVersion").map { "CREATE TABLE $it (id INTEGER)" }.toTypedArray(),
            "CREATE TABLE FavFolder (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL)",
            "CREATE TABLE FavLaw (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, chapterId INTEGER NOT NULL, categoryId INTEGER NOT NULL, folderId INTEGER NOT NULL)",
            "CREATE TABLE LawNote (id INTEGER PRIMARY KEY, language TEXT, type TEXT, comment TEXT, startPos INTEGER, endPos INTEGER, " +
                "selectedText TEXT, beforeSelectedText TEXT, afterSelectedText TEXT, lawVersionId INTEGER, lawCategoryId INTEGER, lawChapterId INTEGER)",
            "INSERT INTO FavFolder VALUES (3, 'Fouls')",
            "INSERT INTO FavLaw VALUES (7, 12, 121, 3)",
            "INSERT INTO LawNote VALUES (5, 'GERMAN', 'COMMENT', 'mine', 1, 4, 'text', 'a', 'b', 1, 121, 12)")
        open().apply {
            assertEquals(listOf("3|Fouls"), rows("SELECT id, name FROM FavFolder"))
            // The favourite's chapter, category and folder values land in the renamed columns
            // lawChapterId, lawCategoryId and favFolderId.
            assertEquals(listOf("7|12|121|3"), rows("SELECT id, lawChapterId, lawCategoryId, favFolderId FROM FavLaw"))
            // The note's language 'GERMAN' must come out as languageCode 'de', with its ids and
            // comment unchanged.
            assertEquals(listOf("5|de|mine|1|121|12"), rows("SELECT id, languageCode, comment, lawVersionId, lawCategoryId, lawChapterId FROM LawNote"))
            close()
        }

        // The file is already at version 4 after the first open. Setting the version back to 3 and
        // recreating Question in its version 3 shape makes the next open run only the 3-to-4
        // migration.
        raw(3, "DROP TABLE Question", "CREATE TABLE Question (id INTEGER NOT NULL, languageCode TEXT NOT NULL, read INTEGER NOT NULL, PRIMARY KEY(id, languageCode))",
            "INSERT INTO Question VALUES (9, 'en', 1)")
        open().apply {
            // Question 9, stored with read = 1, must count as read and as not saved after
            // migrating.
            assertEquals(listOf(9L), questionDao().findAllQuestionsWithReadState(true))
            assertEquals(listOf(9L), questionDao().findAllQuestionsWithSavedState(false))
            close()
        }
    }
}
