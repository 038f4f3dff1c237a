/*
 * Upgrades the database from schema 1 to 2 in one pass. It drops the old content tables, creates
 * every content table in its version 2 shape, and rebuilds FavLaw and LawNote through temporary
 * tables so their rows survive with renamed columns. Each rebuild follows the same order: create
 * the new table, copy the rows with INSERT ... SELECT, drop the old table, then rename the new
 * one. Room then checks the result against the entities in IFabDatabase, so each CREATE TABLE here
 * must match its entity's columns, nullability and primary key.
 */
package com.lanrifen.infrastructure.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * There are a lot of changes in DB structure. Old tables are dropped and new ones are
 * created based on the new schema. Favorite laws and notes are preserved if possible
 */
class Migration1To2 : Migration(1, 2) {

    /**
     * Statements run in sequence; if any one throws, the exception leaves migrate and the database
     * does not open at version 2. When the target is 4, Room applies Migration2To3 and
     * Migration3To4 after this one.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // These nine drops discard every row of the tables; nothing reads them later, so their
        // content does not reach version 2. Image and LawSectionCategoryUpdate are not recreated
        // below, so they are absent from the new schema.
        database.execSQL("DROP TABLE 'Image'")
        database.execSQL("DROP TABLE 'LawSectionImage'")
        database.execSQL("DROP TABLE 'LawSection'")
        database.execSQL("DROP TABLE 'LawSectionCategoryUpdate'")
        database.execSQL("DROP TABLE 'LawSectionCategory'")
        database.execSQL("DROP TABLE 'LawChapter'")
        database.execSQL("DROP TABLE 'StaticPage'")
        database.execSQL("DROP TABLE 'LawVolume'")
        database.execSQL("DROP TABLE 'LawVersion'")
        // LawLanguage is keyed by code plus lawVersionId, so a language code may appear once per
        // law version: ('de', 3) and ('de', 4) can coexist, but a second ('de', 3) is rejected.
        // downloadDate is the only nullable column.
        database.execSQL("CREATE TABLE LawLanguage (\n                                    'code'               TEXT    NOT NULL,\n                                    'name'               TEXT    NOT NULL,\n                                    'lawVersionId'       INTEGER NOT NULL,\n                                    'lawVersionYear'     TEXT NOT NULL,\n                                    'selected'           INTEGER NOT NULL,\n                                    'sortOrder'          INTEGER NOT NULL,\n                                    'modificationDate'   INTEGER NOT NULL,\n                                    'downloadDate'       INTEGER,\n                                  PRIMARY KEY ('code', 'lawVersionId')\n                                )")
        // Recreated with six columns; Migration2To3 later rebuilds this table again to add
        // presentationUrl.
        database.execSQL("CREATE TABLE 'LawVersion' (\n                                     'id'                INTEGER NOT NULL,\n                                     'version'           INTEGER NOT NULL,\n                                     'name'              TEXT    NOT NULL,\n                                     'year'              TEXT    NOT NULL,\n                                     'selected'          INTEGER NOT NULL,\n                                     'synchronizedNotes' INTEGER NOT NULL,\n                                  PRIMARY KEY ('id')\n                                )")
        // Unlike most tables here, LawSection is keyed by id and languageCode only, so a section
        // id holds one row per language whatever its lawVersionId.
        database.execSQL("CREATE TABLE 'LawSection' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'refId'              TEXT    NOT NULL,\n                                     'content'            TEXT    NOT NULL,\n                                     'lawVolumeId'        INTEGER NOT NULL,\n                                     'lawChapterId'       INTEGER NOT NULL,\n                                     'lawCategoryId'      INTEGER NOT NULL,\n                                     'lawVersionId'       INTEGER NOT NULL,\n                                  PRIMARY KEY ('id', 'languageCode')\n                                )")
        // LawVolume, StaticPage, LawChapter and LawSectionCategory share the key (id,
        // lawVersionId, languageCode), so one id exists once per version and language.
        database.execSQL("CREATE TABLE 'LawVolume' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'lawVersionId'       INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'sortOrder'          INTEGER NOT NULL, \n                                     'singleElement'      INTEGER NOT NULL, \n                                     'type'               TEXT NOT NULL, \n                                     'title'              TEXT NOT NULL, \n                                  PRIMARY KEY ('id', 'lawVersionId', 'languageCode')\n                                )")
        // title is the only nullable column; content is required.
        database.execSQL("CREATE TABLE 'StaticPage' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'lawVersionId'       INTEGER NOT NULL,\n                                     'lawVolumeId'        INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'content'            TEXT NOT NULL, \n                                     'title'              TEXT, \n                                  PRIMARY KEY ('id', 'lawVersionId', 'languageCode')\n                                )")
        // title and header may be null, while sidebarText is required.
        database.execSQL("CREATE TABLE 'LawChapter' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'sortOrder'          INTEGER NOT NULL, \n                                     'singleElement'      INTEGER NOT NULL, \n                                     'title'              TEXT,\n                                     'header'             TEXT,\n                                     'sidebarText'        TEXT    NOT NULL,\n                                     'lawVolumeId'        INTEGER NOT NULL,\n                                     'lawVersionId'       INTEGER NOT NULL,\n                                  PRIMARY KEY ('id', 'lawVersionId', 'languageCode')\n                                )")
        database.execSQL("CREATE TABLE 'LawSectionCategory' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'name'               TEXT    NOT NULL,\n                                     'sortOrder'          INTEGER NOT NULL, \n                                     'lawChapterId'       INTEGER NOT NULL,\n                                     'lawVersionId'       INTEGER NOT NULL,\n                                  PRIMARY KEY ('id', 'lawVersionId', 'languageCode')\n                                )")
        // Keyed like LawSection, by id and languageCode; caption, width, height and size may be
        // null.
        database.execSQL("CREATE TABLE 'LawSectionImage' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'url'                TEXT    NOT NULL,\n                                     'caption'            TEXT,\n                                     'width'              INTEGER,\n                                     'height'             INTEGER,\n                                     'size'               INTEGER,\n                                     'displayedInGallery' INTEGER NOT NULL,\n                                     'lawSectionId'       INTEGER NOT NULL,\n                                     'sectionRef'         TEXT    NOT NULL,\n                                  PRIMARY KEY ('id', 'languageCode')\n                                )")
        // Holds only the read column besides its two-part key.
        database.execSQL("CREATE TABLE 'Question' (\n                                     'id'                 INTEGER NOT NULL,\n                                     'languageCode'       TEXT    NOT NULL,\n                                     'read'               INTEGER NOT NULL, \n                                  PRIMARY KEY ('id', 'languageCode')\n                                )")
        // refId is stored but is not part of the key, so two rows for the same language, version,
        // volume and chapter cannot coexist even with different refId values.
        database.execSQL("CREATE TABLE LawChangelogChapter (\n                                    'refId'       TEXT    NOT NULL,\n                                    'languageCode'       TEXT    NOT NULL,\n                                    'lawVersionId'       INTEGER NOT NULL,\n                                    'lawVolumeId'        INTEGER NOT NULL,\n                                    'lawChapterId'       INTEGER NOT NULL,\n                                    'chapterName'        TEXT    NOT NULL,\n                                    'sidebarText'        TEXT    NOT NULL,\n                                    'sortOrder'          INTEGER NOT NULL,\n                                  PRIMARY KEY ('languageCode', 'lawVersionId', 'lawVolumeId', 'lawChapterId')\n                                )")
        // Because changeSummary is part of the key, one category can hold several summaries per
        // language and version as long as their texts differ.
        database.execSQL("CREATE TABLE LawChangelogSummary (\n                                    'languageCode'       TEXT    NOT NULL,\n                                    'lawVersionId'       INTEGER NOT NULL,\n                                    'lawVolumeId'        INTEGER NOT NULL,\n                                    'lawChapterId'       INTEGER NOT NULL,\n                                    'lawCategoryId'      INTEGER NOT NULL,\n                                    'chapterName'        TEXT    NOT NULL,\n                                    'categoryName'       TEXT    NOT NULL,\n                                    'changeSummary'      TEXT    NOT NULL,\n                                    'changelogRef'       TEXT    NOT NULL,\n                                    'sortOrder'          INTEGER NOT NULL,\n                                  PRIMARY KEY ('languageCode', 'lawVersionId', 'lawCategoryId', 'changeSummary')\n                                )")
        // Built under a temporary name because FavLaw still holds the rows to copy. AUTOINCREMENT
        // keeps later ids above every id ever used, including the copied ones.
        database.execSQL("CREATE TABLE FavLawNew (\n                                    'id'               INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                                    'lawChapterId'     INTEGER NOT NULL,\n                                    'lawCategoryId'    INTEGER NOT NULL,\n                                    'favFolderId'      INTEGER NOT NULL\n                                )")
        // Copies each favorite with its id and renames chapterId, categoryId and folderId to the
        // new column names. A null in any of them breaks a NOT NULL constraint and aborts the
        // migration.
        database.execSQL("INSERT INTO FavLawNew ('id', 'lawChapterId', 'lawCategoryId', 'favFolderId') " +
                "SELECT id, chapterId, categoryId, folderId FROM FavLaw")
        // The old table must be dropped before the rename, since the name FavLaw has to be free.
        database.execSQL("DROP TABLE FavLaw")
        database.execSQL("ALTER TABLE FavLawNew RENAME TO FavLaw")

        // LawNote migration: enum language is changed into string language code
        database.execSQL("""UPDATE LawNote 
                SET language = (CASE
                    WHEN language = 'ENGLISH' THEN 'en'
                    WHEN language = 'GERMAN'  THEN 'de'
                    WHEN language = 'FRENCH'  THEN 'fr'
                    WHEN language = 'SPANISH' THEN 'es' 
                    ELSE 'unsupported' 
                    END) 
                WHERE id > 0""")
        // By this point the UPDATE above has turned each note's language into a code: 'GERMAN'
        // becomes 'de', and any value not listed becomes 'unsupported'. Only rows with id above 0
        // were changed. This table takes that value as languageCode and keys notes by id,
        // lawVersionId and languageCode.
        database.execSQL("CREATE TABLE LawNoteTmp (\n                                    'id'                 INTEGER    NOT NULL,\n                                    'languageCode'       TEXT    NOT NULL,\n                                    'type'               TEXT NOT NULL,\n                                    'comment'            TEXT NOT NULL,\n                                    'startPos'           INTEGER NOT NULL,\n                                    'endPos'             INTEGER NOT NULL,\n                                    'selectedText'       TEXT NOT NULL,\n                                    'beforeSelectedText' TEXT NOT NULL,\n                                    'afterSelectedText'  TEXT NOT NULL,\n                                    'lawVersionId'       INTEGER NOT NULL,\n                                    'lawCategoryId'      INTEGER NOT NULL,\n                                    'lawChapterId'       INTEGER NOT NULL,\n                                  PRIMARY KEY ('id', 'lawVersionId', 'languageCode')\n                                )")
        // Columns are matched by position, so the old language goes into languageCode and the rest
        // keep their names. For example, old row (id 7, language 'FRENCH', lawVersionId 3) arrives
        // as (7, 'fr', ..., 3). Every target column is NOT NULL, so a null in any copied column
        // aborts the migration.
        database.execSQL("""INSERT INTO LawNoteTmp(
                                    'id',                 
                                    'languageCode',       
                                    'type',               
                                    'comment',            
                                    'startPos',           
                                    'endPos',             
                                    'selectedText',       
                                    'beforeSelectedText', 
                                    'afterSelectedText',  
                                    'lawVersionId',       
                                    'lawCategoryId',      
                                    'lawChapterId') 
                                        SELECT 
                                        id, 
                                        language, 
                                        type, 
                                        comment,
                                        startPos,           
                                        endPos,             
                                        selectedText,       
                                        beforeSelectedText, 
                                        afterSelectedText,  
                                        lawVersionId,       
                                        lawCategoryId,      
                                        lawChapterId
                                    FROM LawNote
                                """)
        // Dropping and then renaming gives LawNote its new layout. The UPDATE must stay before the
        // copy, or enum names would land in languageCode unchanged.
        database.execSQL("DROP TABLE LawNote")
        database.execSQL("ALTER TABLE LawNoteTmp RENAME TO LawNote")
    }
}
