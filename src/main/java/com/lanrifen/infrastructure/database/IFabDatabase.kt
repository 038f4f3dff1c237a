/*
 * Declares the Room database: the fourteen entity classes that make up schema version 4, the
 * converters for their non-primitive columns, one abstract accessor per DAO that Room's generated
 * subclass implements, and the migration objects that DatabaseRoomModule registers when building
 * the instance.
 */
package com.lanrifen.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanrifen.domain.LawVersion
import com.lanrifen.infrastructure.database.migration.Migration1To2
import com.lanrifen.infrastructure.database.migration.Migration2To3
import com.lanrifen.infrastructure.database.migration.Migration3To4
import com.lanrifen.model.*
import com.lanrifen.model.repository.FavFolderDao
import com.lanrifen.model.repository.FavLawDao
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChangelogDao
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.model.repository.LawSectionDao
import com.lanrifen.model.repository.LawSectionImageDao
import com.lanrifen.model.repository.LawVersionDao
import com.lanrifen.model.repository.LawVolumeDao
import com.lanrifen.model.repository.QuestionDao
import com.lanrifen.model.repository.StaticPageDao

/**
 * Changing any entity's columns requires raising version and adding a Migration that produces
 * exactly the new schema. On opening, Room compares the migrated tables with these entities and
 * fails on any mismatch. exportSchema makes Room write each version's schema out for reference.
 */
@Database(entities = [
    (LawVolume::class), (LawChapter::class), (LawSectionCategory::class),
    (LawSection::class), (LawSectionImage::class), (LawVersion::class), (StaticPage::class), (Question::class),
    (LawNote::class), (FavLaw::class), (FavFolder::class), (LawLanguage::class), (LawChangelogChapter::class),
    (LawChangelogSummary::class)
], version = 4, exportSchema = true)
@TypeConverters(DatabaseConverters::class)
abstract class IFabDatabase : RoomDatabase() {

    // Data access objects
    abstract fun favFoldersDao(): FavFolderDao
    abstract fun favLawsDao(): FavLawDao
    abstract fun lawLanguageDao(): LanguageDao
    abstract fun lawCategoryDao(): LawCategoryDao
    abstract fun lawChapterDao(): LawChapterDao
    abstract fun lawChangelogChapter(): LawChangelogDao
    abstract fun lawNotesDao(): LawNotesDao
    abstract fun lawSectionDao(): LawSectionDao
    abstract fun lawSectionImageDao(): LawSectionImageDao
    abstract fun lawVersionDao(): LawVersionDao
    abstract fun lawVolumeDao(): LawVolumeDao
    abstract fun staticPageDao(): StaticPageDao
    abstract fun questionDao(): QuestionDao

    /**
     * Kept as shared instances so the database module can pass them to the builder; a new
     * migration needs an entry here and an addMigrations call there.
     */
    companion object {

        // Migration instances
        val MIGRATION_1_TO_2 = Migration1To2()
        val MIGRATION_2_TO_3 = Migration2To3()
        val MIGRATION_3_TO_4 = Migration3To4()
    }
}
