/*
 * Backs the app's Room database: it creates, drops, validates and clears fourteen SQLite tables,
 * and it hands out one lazily built object for each of thirteen DAO interfaces. Room drives it
 * through createOpenHelper. The delegate built there creates the schema on a new file, checks each
 * table's shape after a migration, and on every open stores the connection and starts the
 * invalidation tracker. The fourteen table names appear in the create, drop, validate, tracker and
 * clear steps, so adding or renaming a table means changing all five places. The DAO getters share
 * this object as their lock, and each passes this instance to its DAO's constructor.
 */
package com.lanrifen.infrastructure.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanrifen.model.repository.FavFolderDao;
import com.lanrifen.model.repository.FavFolderDao_Impl;
import com.lanrifen.model.repository.FavLawDao;
import com.lanrifen.model.repository.FavLawDao_Impl;
import com.lanrifen.model.repository.LanguageDao;
import com.lanrifen.model.repository.LanguageDao_Impl;
import com.lanrifen.model.repository.LawCategoryDao;
import com.lanrifen.model.repository.LawCategoryDao_Impl;
import com.lanrifen.model.repository.LawChangelogDao;
import com.lanrifen.model.repository.LawChangelogDao_Impl;
import com.lanrifen.model.repository.LawChapterDao;
import com.lanrifen.model.repository.LawChapterDao_Impl;
import com.lanrifen.model.repository.LawNotesDao;
import com.lanrifen.model.repository.LawNotesDao_Impl;
import com.lanrifen.model.repository.LawSectionDao;
import com.lanrifen.model.repository.LawSectionDao_Impl;
import com.lanrifen.model.repository.LawSectionImageDao;
import com.lanrifen.model.repository.LawSectionImageDao_Impl;
import com.lanrifen.model.repository.LawVersionDao;
import com.lanrifen.model.repository.LawVersionDao_Impl;
import com.lanrifen.model.repository.LawVolumeDao;
import com.lanrifen.model.repository.LawVolumeDao_Impl;
import com.lanrifen.model.repository.QuestionDao;
import com.lanrifen.model.repository.QuestionDao_Impl;
import com.lanrifen.model.repository.StaticPageDao;
import com.lanrifen.model.repository.StaticPageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of IFabDatabase that supplies the Room hooks and the DAO getters it overrides. The only
 * state added here is the DAO cache below; the open database, the callback list and the
 * transaction helpers come from RoomDatabase.
 */
@SuppressWarnings("deprecation")
public final class IFabDatabase_Impl extends IFabDatabase {
    /**
     * Each DAO field starts null and is set at most once, by its getter while holding this
     * object's lock. Because the field is volatile, the getter's unlocked fast path sees a fully
     * built DAO even when another thread wrote it.
     */
    private volatile FavFolderDao _favFolderDao;

    private volatile FavLawDao _favLawDao;

    private volatile LawNotesDao _lawNotesDao;

    private volatile LawVolumeDao _lawVolumeDao;

    private volatile LawChapterDao _lawChapterDao;

    private volatile LawCategoryDao _lawCategoryDao;

    private volatile LawSectionDao _lawSectionDao;

    private volatile LawSectionImageDao _lawSectionImageDao;

    private volatile LawVersionDao _lawVersionDao;

    private volatile StaticPageDao _staticPageDao;

    /**
     * Set only by lawLanguageDao.
     */
    private volatile LanguageDao _languageDao;

    /**
     * Set only by lawChangelogChapter.
     */
    private volatile LawChangelogDao _lawChangelogDao;

    private volatile QuestionDao _questionDao;

    /**
     * Room calls this while it builds the database. The helper it returns opens the file only when
     * a connection is first requested, so the create, migrate, validate and open callbacks below
     * run on first use rather than here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(4) sets the schema version. For a new file Room calls createAllTables; for a
        // file with a lower stored version it runs migrations up to 4 and then onValidateSchema.
        // The two strings passed after the delegate are the identity hash and the legacy hash. On
        // open, RoomOpenHelper accepts the stored identity only if it equals one of them.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite record the highest id issued in sqlite_sequence. Ids
                // of deleted folders are therefore never reused, even after clearAllTables empties
                // the table, because DELETE does not reset that counter.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavFolder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
                // favFolderId, lawChapterId and lawCategoryId are plain integers with no foreign
                // key. SQLite neither checks that the referenced folder exists nor removes these
                // rows when a FavFolder row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavLaw` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lawChapterId` INTEGER NOT NULL, `lawCategoryId` INTEGER NOT NULL, `favFolderId` INTEGER NOT NULL)");
                // The three-part key lets one note id recur across versions and languages. Rows
                // (5, 1, 'en') and (5, 2, 'en') coexist, while a second (5, 1, 'en') conflicts
                // with the first. All twelve columns are NOT NULL, so every note row must carry
                // the selected text and the text before and after it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawNote` (`id` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `type` TEXT NOT NULL, `comment` TEXT NOT NULL, `startPos` INTEGER NOT NULL, `endPos` INTEGER NOT NULL, `selectedText` TEXT NOT NULL, `beforeSelectedText` TEXT NOT NULL, `afterSelectedText` TEXT NOT NULL, `lawVersionId` INTEGER NOT NULL, `lawCategoryId` INTEGER NOT NULL, `lawChapterId` INTEGER NOT NULL, PRIMARY KEY(`id`, `lawVersionId`, `languageCode`))");
                // Unlike the content tables below, this table's key is the id alone.
                // presentationUrl is its only column that may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawVersion` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `year` TEXT NOT NULL, `selected` INTEGER NOT NULL, `synchronizedNotes` INTEGER NOT NULL, `presentationUrl` TEXT, PRIMARY KEY(`id`))");
                // Keyed like LawNote, so a volume id is unique only within one version and
                // language. For example, volume 3 may exist once for version 1 in 'en' and again
                // for version 2 in 'en'.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawVolume` (`id` INTEGER NOT NULL, `lawVersionId` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `type` TEXT NOT NULL, `singleElement` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`, `lawVersionId`, `languageCode`))");
                // title and header may be NULL while sidebarText may not. The validation below
                // expects exactly this split, so changing nullability here means changing it there
                // too.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawChapter` (`id` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `singleElement` INTEGER NOT NULL, `title` TEXT, `header` TEXT, `sidebarText` TEXT NOT NULL, `lawVersionId` INTEGER NOT NULL, `lawVolumeId` INTEGER NOT NULL, PRIMARY KEY(`id`, `lawVersionId`, `languageCode`))");
                // The table name is LawSectionCategory, and the validation and tracker below use
                // that same name. Its key again spans id, version and language.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawSectionCategory` (`id` INTEGER NOT NULL, `lawVersionId` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lawChapterId` INTEGER NOT NULL, PRIMARY KEY(`id`, `lawVersionId`, `languageCode`))");
                // lawVolumeId sits outside the key and has no index, so queries that select pages
                // by volume scan the table. title may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StaticPage` (`id` INTEGER NOT NULL, `lawVersionId` INTEGER NOT NULL, `lawVolumeId` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`, `lawVersionId`, `languageCode`))");
                // The key is only (id, languageCode), and lawVersionId is an ordinary column.
                // Section 7 in 'en' can therefore exist once across all versions: a version 2 row
                // with id 7 and 'en' conflicts with the version 1 row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawSection` (`id` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `refId` TEXT NOT NULL, `content` TEXT NOT NULL, `lawVolumeId` INTEGER NOT NULL, `lawChapterId` INTEGER NOT NULL, `lawCategoryId` INTEGER NOT NULL, `lawVersionId` INTEGER NOT NULL, PRIMARY KEY(`id`, `languageCode`))");
                // caption, width, height and size may be NULL; displayedInGallery, lawSectionId
                // and sectionRef may not. Like LawSection, the key is (id, languageCode) with no
                // version.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawSectionImage` (`id` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `url` TEXT NOT NULL, `caption` TEXT, `width` INTEGER, `height` INTEGER, `size` INTEGER, `displayedInGallery` INTEGER NOT NULL, `lawSectionId` INTEGER NOT NULL, `sectionRef` TEXT NOT NULL, PRIMARY KEY(`id`, `languageCode`))");
                // The key order is (code, lawVersionId). That is why the validation below gives
                // code key position 1 and lawVersionId position 2, although lawVersionId is
                // declared first. downloadDate may be NULL while modificationDate may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawLanguage` (`lawVersionId` INTEGER NOT NULL, `lawVersionYear` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `selected` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `modificationDate` INTEGER NOT NULL, `downloadDate` INTEGER, PRIMARY KEY(`code`, `lawVersionId`))");
                // This table has no id column. Its four-part key allows at most one row per
                // chapter within a volume, version and language, and refId stays outside the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawChangelogChapter` (`refId` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `lawVersionId` INTEGER NOT NULL, `lawChapterId` INTEGER NOT NULL, `lawVolumeId` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `sidebarText` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`languageCode`, `lawVersionId`, `lawVolumeId`, `lawChapterId`))");
                // The text of changeSummary is part of the key. Two summaries for the same
                // category, version and language coexist only when their text differs; an
                // identical summary conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LawChangelogSummary` (`languageCode` TEXT NOT NULL, `lawVersionId` INTEGER NOT NULL, `lawVolumeId` INTEGER NOT NULL, `lawChapterId` INTEGER NOT NULL, `lawCategoryId` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `changeSummary` TEXT NOT NULL, `changelogRef` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`languageCode`, `lawVersionId`, `lawCategoryId`, `changeSummary`))");
                // Holds read and saved as INTEGER columns for each pair of question id and
                // language code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `read` INTEGER NOT NULL, `saved` INTEGER NOT NULL, PRIMARY KEY(`id`, `languageCode`))");
                // Room's bookkeeping table, which is not an entity. RoomOpenHelper reads
                // identity_hash from it on each open to compare with the hashes it was given.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row. This string equals the
                // first hash passed to RoomOpenHelper below, which is what the identity check on
                // the next open compares against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bcebb3c482c42b20273060a575fb185a')");
            }

            // Room calls this when it falls back to a destructive migration. It drops the fourteen
            // entity tables but leaves room_master_table, then notifies each callback.
            // RoomOpenHelper follows it with createAllTables, which rebuilds the tables and
            // rewrites the identity row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps the drop from failing on a file where one of these tables was
                // never created.
                db.execSQL("DROP TABLE IF EXISTS `FavFolder`");
                db.execSQL("DROP TABLE IF EXISTS `FavLaw`");
                db.execSQL("DROP TABLE IF EXISTS `LawNote`");
                db.execSQL("DROP TABLE IF EXISTS `LawVersion`");
                db.execSQL("DROP TABLE IF EXISTS `LawVolume`");
                db.execSQL("DROP TABLE IF EXISTS `LawChapter`");
                db.execSQL("DROP TABLE IF EXISTS `LawSectionCategory`");
                db.execSQL("DROP TABLE IF EXISTS `StaticPage`");
                db.execSQL("DROP TABLE IF EXISTS `LawSection`");
                db.execSQL("DROP TABLE IF EXISTS `LawSectionImage`");
                db.execSQL("DROP TABLE IF EXISTS `LawLanguage`");
                db.execSQL("DROP TABLE IF EXISTS `LawChangelogChapter`");
                db.execSQL("DROP TABLE IF EXISTS `LawChangelogSummary`");
                db.execSQL("DROP TABLE IF EXISTS `Question`");
                // mCallbacks is RoomDatabase's list of callbacks added on the builder. It may be
                // null, so every loop over it in this delegate is guarded.
                if (mCallbacks != null) {
                    // Loops by index over a cached size, so callbacks run in the order they were
                    // registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables and only for a new file. Callbacks that seed data
            // therefore find every table already present; later opens skip this step.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs on every open of the file, after any create, migration or validation has
            // finished.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection in RoomDatabase before the tracker and the callbacks run,
                // so work done through this instance during those steps sees an open database.
                mDatabase = db;
                // Starts the invalidation tracker on this connection. From then on, writes to the
                // tables listed in createInvalidationTracker reach the registered observers.
                internalInitInvalidationTracker(db);
                // Callbacks run after the tracker is ready, so writes they make are already
                // tracked.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Called before any migration step. It removes the triggers Room keeps for syncing FTS
            // tables, so migrations can alter tables without those triggers firing.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Room calls this after migrations to compare each table on disk with what the
            // entities expect. It checks the tables in this order and returns at the first
            // mismatch, so a failure names only one table even when several differ. A false result
            // makes RoomOpenHelper throw with the expected and found descriptions.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each TableInfo.Column takes the name, the SQL type, the NOT NULL flag, the
                // 1-based position in the primary key (0 when outside it), a default value and the
                // origin. Each map's initial capacity equals its table's column count.
                final HashMap<String, TableInfo.Column> _columnsFavFolder = new HashMap<String, TableInfo.Column>(2);
                // id is the whole key, so its key position is 1, while name's is 0.
                _columnsFavFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table has no foreign keys or indices. TableInfo.equals compares
                // these sets too, so adding either on disk without adding it here fails
                // validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavFolder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavFolder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavFolder = new TableInfo("FavFolder", _columnsFavFolder, _foreignKeysFavFolder, _indicesFavFolder);
                final TableInfo _existingFavFolder = TableInfo.read(db, "FavFolder");
                if (!_infoFavFolder.equals(_existingFavFolder)) {
                    // The message gives the entity class, then the expected and found descriptions
                    // on separate lines, which is what a failing open reports.
                    return new RoomOpenHelper.ValidationResult(false, "FavFolder(com.lanrifen.model.FavFolder).\n"
                            + " Expected:\n" + _infoFavFolder + "\n"
                            + " Found:\n" + _existingFavFolder);
                }
                // Four NOT NULL columns, with id the only key column, matching the CREATE
                // statement for FavLaw.
                final HashMap<String, TableInfo.Column> _columnsFavLaw = new HashMap<String, TableInfo.Column>(4);
                _columnsFavLaw.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavLaw.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavLaw.put("lawCategoryId", new TableInfo.Column("lawCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavLaw.put("favFolderId", new TableInfo.Column("favFolderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavLaw = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavLaw = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavLaw = new TableInfo("FavLaw", _columnsFavLaw, _foreignKeysFavLaw, _indicesFavLaw);
                final TableInfo _existingFavLaw = TableInfo.read(db, "FavLaw");
                if (!_infoFavLaw.equals(_existingFavLaw)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavLaw(com.lanrifen.model.FavLaw).\n"
                            + " Expected:\n" + _infoFavLaw + "\n"
                            + " Found:\n" + _existingFavLaw);
                }
                // Key positions follow PRIMARY KEY(id, lawVersionId, languageCode): id is 1,
                // lawVersionId 2 and languageCode 3, even though languageCode is declared before
                // lawVersionId.
                final HashMap<String, TableInfo.Column> _columnsLawNote = new HashMap<String, TableInfo.Column>(12);
                _columnsLawNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("startPos", new TableInfo.Column("startPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("endPos", new TableInfo.Column("endPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("selectedText", new TableInfo.Column("selectedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("beforeSelectedText", new TableInfo.Column("beforeSelectedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("afterSelectedText", new TableInfo.Column("afterSelectedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("lawCategoryId", new TableInfo.Column("lawCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawNote.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawNote = new TableInfo("LawNote", _columnsLawNote, _foreignKeysLawNote, _indicesLawNote);
                final TableInfo _existingLawNote = TableInfo.read(db, "LawNote");
                if (!_infoLawNote.equals(_existingLawNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawNote(com.lanrifen.model.LawNote).\n"
                            + " Expected:\n" + _infoLawNote + "\n"
                            + " Found:\n" + _existingLawNote);
                }
                // presentationUrl is the only column here that passes false for notNull. If the
                // disk column were NOT NULL, or the reverse, validation would stop at this table.
                final HashMap<String, TableInfo.Column> _columnsLawVersion = new HashMap<String, TableInfo.Column>(7);
                _columnsLawVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("synchronizedNotes", new TableInfo.Column("synchronizedNotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVersion.put("presentationUrl", new TableInfo.Column("presentationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawVersion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawVersion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawVersion = new TableInfo("LawVersion", _columnsLawVersion, _foreignKeysLawVersion, _indicesLawVersion);
                final TableInfo _existingLawVersion = TableInfo.read(db, "LawVersion");
                if (!_infoLawVersion.equals(_existingLawVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawVersion(com.lanrifen.domain.LawVersion).\n"
                            + " Expected:\n" + _infoLawVersion + "\n"
                            + " Found:\n" + _existingLawVersion);
                }
                // Expects id, lawVersionId and languageCode at key positions 1, 2 and 3, matching
                // the column order of the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsLawVolume = new HashMap<String, TableInfo.Column>(7);
                _columnsLawVolume.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("singleElement", new TableInfo.Column("singleElement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawVolume.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawVolume = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawVolume = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawVolume = new TableInfo("LawVolume", _columnsLawVolume, _foreignKeysLawVolume, _indicesLawVolume);
                final TableInfo _existingLawVolume = TableInfo.read(db, "LawVolume");
                if (!_infoLawVolume.equals(_existingLawVolume)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawVolume(com.lanrifen.model.LawVolume).\n"
                            + " Expected:\n" + _infoLawVolume + "\n"
                            + " Found:\n" + _existingLawVolume);
                }
                // title and header pass false for notNull to match their nullable columns, while
                // sidebarText passes true. languageCode is key position 3 and lawVersionId
                // position 2, following the key order rather than column order.
                final HashMap<String, TableInfo.Column> _columnsLawChapter = new HashMap<String, TableInfo.Column>(9);
                _columnsLawChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("singleElement", new TableInfo.Column("singleElement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("sidebarText", new TableInfo.Column("sidebarText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChapter.put("lawVolumeId", new TableInfo.Column("lawVolumeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawChapter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawChapter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawChapter = new TableInfo("LawChapter", _columnsLawChapter, _foreignKeysLawChapter, _indicesLawChapter);
                final TableInfo _existingLawChapter = TableInfo.read(db, "LawChapter");
                if (!_infoLawChapter.equals(_existingLawChapter)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawChapter(com.lanrifen.model.LawChapter).\n"
                            + " Expected:\n" + _infoLawChapter + "\n"
                            + " Found:\n" + _existingLawChapter);
                }
                // Same key layout as LawVolume, with positions 1 to 3 for id, lawVersionId and
                // languageCode. lawChapterId is an ordinary column.
                final HashMap<String, TableInfo.Column> _columnsLawSectionCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsLawSectionCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionCategory.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionCategory.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionCategory.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionCategory.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawSectionCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawSectionCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawSectionCategory = new TableInfo("LawSectionCategory", _columnsLawSectionCategory, _foreignKeysLawSectionCategory, _indicesLawSectionCategory);
                final TableInfo _existingLawSectionCategory = TableInfo.read(db, "LawSectionCategory");
                if (!_infoLawSectionCategory.equals(_existingLawSectionCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawSectionCategory(com.lanrifen.model.LawSectionCategory).\n"
                            + " Expected:\n" + _infoLawSectionCategory + "\n"
                            + " Found:\n" + _existingLawSectionCategory);
                }
                // lawVolumeId has position 0 because it is outside the key, even though it is
                // declared between the key columns lawVersionId and languageCode.
                final HashMap<String, TableInfo.Column> _columnsStaticPage = new HashMap<String, TableInfo.Column>(6);
                _columnsStaticPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticPage.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticPage.put("lawVolumeId", new TableInfo.Column("lawVolumeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticPage.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticPage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStaticPage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStaticPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStaticPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStaticPage = new TableInfo("StaticPage", _columnsStaticPage, _foreignKeysStaticPage, _indicesStaticPage);
                final TableInfo _existingStaticPage = TableInfo.read(db, "StaticPage");
                if (!_infoStaticPage.equals(_existingStaticPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "StaticPage(com.lanrifen.model.StaticPage).\n"
                            + " Expected:\n" + _infoStaticPage + "\n"
                            + " Found:\n" + _existingStaticPage);
                }
                // languageCode has key position 2 and lawVersionId has 0, which reflects a key of
                // (id, languageCode) only.
                final HashMap<String, TableInfo.Column> _columnsLawSection = new HashMap<String, TableInfo.Column>(8);
                _columnsLawSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("refId", new TableInfo.Column("refId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("lawVolumeId", new TableInfo.Column("lawVolumeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("lawCategoryId", new TableInfo.Column("lawCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSection.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawSection = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawSection = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawSection = new TableInfo("LawSection", _columnsLawSection, _foreignKeysLawSection, _indicesLawSection);
                final TableInfo _existingLawSection = TableInfo.read(db, "LawSection");
                if (!_infoLawSection.equals(_existingLawSection)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawSection(com.lanrifen.model.LawSection).\n"
                            + " Expected:\n" + _infoLawSection + "\n"
                            + " Found:\n" + _existingLawSection);
                }
                // Four columns pass false for notNull: caption, width, height and size. Their
                // INTEGER or TEXT types must still match the disk exactly.
                final HashMap<String, TableInfo.Column> _columnsLawSectionImage = new HashMap<String, TableInfo.Column>(10);
                _columnsLawSectionImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("displayedInGallery", new TableInfo.Column("displayedInGallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("lawSectionId", new TableInfo.Column("lawSectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawSectionImage.put("sectionRef", new TableInfo.Column("sectionRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawSectionImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawSectionImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawSectionImage = new TableInfo("LawSectionImage", _columnsLawSectionImage, _foreignKeysLawSectionImage, _indicesLawSectionImage);
                final TableInfo _existingLawSectionImage = TableInfo.read(db, "LawSectionImage");
                if (!_infoLawSectionImage.equals(_existingLawSectionImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawSectionImage(com.lanrifen.model.LawSectionImage).\n"
                            + " Expected:\n" + _infoLawSectionImage + "\n"
                            + " Found:\n" + _existingLawSectionImage);
                }
                // code is key position 1 and lawVersionId position 2, because the key is declared
                // as (code, lawVersionId).
                final HashMap<String, TableInfo.Column> _columnsLawLanguage = new HashMap<String, TableInfo.Column>(8);
                _columnsLawLanguage.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("lawVersionYear", new TableInfo.Column("lawVersionYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("modificationDate", new TableInfo.Column("modificationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawLanguage.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawLanguage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawLanguage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawLanguage = new TableInfo("LawLanguage", _columnsLawLanguage, _foreignKeysLawLanguage, _indicesLawLanguage);
                final TableInfo _existingLawLanguage = TableInfo.read(db, "LawLanguage");
                if (!_infoLawLanguage.equals(_existingLawLanguage)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawLanguage(com.lanrifen.model.LawLanguage).\n"
                            + " Expected:\n" + _infoLawLanguage + "\n"
                            + " Found:\n" + _existingLawLanguage);
                }
                // Key positions trace PRIMARY KEY(languageCode, lawVersionId, lawVolumeId,
                // lawChapterId), giving 1, 2, 3 and 4. refId is 0 although it is declared first,
                // and lawChapterId is 4 although it comes before lawVolumeId among the columns.
                final HashMap<String, TableInfo.Column> _columnsLawChangelogChapter = new HashMap<String, TableInfo.Column>(8);
                _columnsLawChangelogChapter.put("refId", new TableInfo.Column("refId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("lawVolumeId", new TableInfo.Column("lawVolumeId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("sidebarText", new TableInfo.Column("sidebarText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogChapter.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawChangelogChapter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawChangelogChapter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawChangelogChapter = new TableInfo("LawChangelogChapter", _columnsLawChangelogChapter, _foreignKeysLawChangelogChapter, _indicesLawChangelogChapter);
                final TableInfo _existingLawChangelogChapter = TableInfo.read(db, "LawChangelogChapter");
                if (!_infoLawChangelogChapter.equals(_existingLawChangelogChapter)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawChangelogChapter(com.lanrifen.model.LawChangelogChapter).\n"
                            + " Expected:\n" + _infoLawChangelogChapter + "\n"
                            + " Found:\n" + _existingLawChangelogChapter);
                }
                // languageCode is 1, lawVersionId 2, lawCategoryId 3 and changeSummary 4.
                // lawVolumeId and lawChapterId stay at 0 although they are listed before
                // lawCategoryId.
                final HashMap<String, TableInfo.Column> _columnsLawChangelogSummary = new HashMap<String, TableInfo.Column>(10);
                _columnsLawChangelogSummary.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("lawVersionId", new TableInfo.Column("lawVersionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("lawVolumeId", new TableInfo.Column("lawVolumeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("lawChapterId", new TableInfo.Column("lawChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("lawCategoryId", new TableInfo.Column("lawCategoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("changeSummary", new TableInfo.Column("changeSummary", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("changelogRef", new TableInfo.Column("changelogRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLawChangelogSummary.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLawChangelogSummary = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLawChangelogSummary = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLawChangelogSummary = new TableInfo("LawChangelogSummary", _columnsLawChangelogSummary, _foreignKeysLawChangelogSummary, _indicesLawChangelogSummary);
                final TableInfo _existingLawChangelogSummary = TableInfo.read(db, "LawChangelogSummary");
                if (!_infoLawChangelogSummary.equals(_existingLawChangelogSummary)) {
                    return new RoomOpenHelper.ValidationResult(false, "LawChangelogSummary(com.lanrifen.model.LawChangelogSummary).\n"
                            + " Expected:\n" + _infoLawChangelogSummary + "\n"
                            + " Found:\n" + _existingLawChangelogSummary);
                }
                // id and languageCode form the key at positions 1 and 2; read and saved are plain
                // NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(4);
                _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestion.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestion.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestion.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                final TableInfo _existingQuestion = TableInfo.read(db, "Question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Question(com.lanrifen.model.Question).\n"
                            + " Expected:\n" + _infoQuestion + "\n"
                            + " Found:\n" + _existingQuestion);
                }
                // Reached only when all fourteen tables matched. A true result lets Room finish
                // the open and call onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bcebb3c482c42b20273060a575fb185a", "4e9a0035cebb096d735f21e1a44c1922");
        // The helper is named after config.name. As with SQLiteOpenHelper, a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory carried by the configuration chooses the SQLite implementation, so this
        // class never builds an SQLiteOpenHelper itself.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists every table that observers can watch; a table left out here would never invalidate
     * queries that read it. Both maps are empty because the schema has no FTS shadow tables and no
     * views.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavFolder","FavLaw","LawNote","LawVersion","LawVolume","LawChapter","LawSectionCategory","StaticPage","LawSection","LawSectionImage","LawLanguage","LawChangelogChapter","LawChangelogSummary","Question");
    }

    /**
     * Empties every table but keeps the schema and the identity row. assertNotMainThread throws on
     * the main thread unless main-thread queries were allowed on the builder.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not already open, which may run the create,
        // migrate and open callbacks first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All fourteen DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back, so the
            // tables are never left partly cleared.
            super.beginTransaction();
            // The deletion order does not matter, because no table declares a foreign key to
            // another.
            _db.execSQL("DELETE FROM `FavFolder`");
            _db.execSQL("DELETE FROM `FavLaw`");
            _db.execSQL("DELETE FROM `LawNote`");
            _db.execSQL("DELETE FROM `LawVersion`");
            _db.execSQL("DELETE FROM `LawVolume`");
            _db.execSQL("DELETE FROM `LawChapter`");
            _db.execSQL("DELETE FROM `LawSectionCategory`");
            _db.execSQL("DELETE FROM `StaticPage`");
            _db.execSQL("DELETE FROM `LawSection`");
            _db.execSQL("DELETE FROM `LawSectionImage`");
            _db.execSQL("DELETE FROM `LawLanguage`");
            _db.execSQL("DELETE FROM `LawChangelogChapter`");
            _db.execSQL("DELETE FROM `LawChangelogSummary`");
            _db.execSQL("DELETE FROM `Question`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed after a failure as
            // well, and the cleanup below still runs in that case.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file. The query
            // returns a cursor, which is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When this call is nested in an outer
            // transaction that is still open, it is skipped: the rows are gone but the file is not
            // shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports. Room uses the
     * map to check that every needed converter was supplied on the builder.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavFolderDao.class, FavFolderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavLawDao.class, FavLawDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawNotesDao.class, LawNotesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawVolumeDao.class, LawVolumeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawChapterDao.class, LawChapterDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawCategoryDao.class, LawCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawSectionDao.class, LawSectionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawSectionImageDao.class, LawSectionImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawVersionDao.class, LawVersionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StaticPageDao.class, StaticPageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LawChangelogDao.class, LawChangelogDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set, so Room has no auto-migration spec classes to look up or create.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so Room adds no automatic migrations. Any step up to version 4 must
     * come from migrations given on the builder or from destructive fallback; otherwise opening an
     * older file throws.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * Double-checked locking: the unlocked read serves every call after the first. The second null
     * check under the lock stops two threads that both saw null from building two DAOs.
     */
    @Override
    public FavFolderDao favFoldersDao() {
        if (_favFolderDao != null) {
            return _favFolderDao;
        } else {
            synchronized(this) {
                if(_favFolderDao == null) {
                    _favFolderDao = new FavFolderDao_Impl(this);
                }
                return _favFolderDao;
            }
        }
    }

    /**
     * Same pattern as favFoldersDao. The DAO is built with this database instance and returned on
     * every later call.
     */
    @Override
    public FavLawDao favLawsDao() {
        if (_favLawDao != null) {
            return _favLawDao;
        } else {
            synchronized(this) {
                if(_favLawDao == null) {
                    _favLawDao = new FavLawDao_Impl(this);
                }
                return _favLawDao;
            }
        }
    }

    /**
     * The lock is this instance, which all thirteen getters share, so a first call here can
     * briefly wait on another getter's first call.
     */
    @Override
    public LawNotesDao lawNotesDao() {
        if (_lawNotesDao != null) {
            return _lawNotesDao;
        } else {
            synchronized(this) {
                if(_lawNotesDao == null) {
                    _lawNotesDao = new LawNotesDao_Impl(this);
                }
                return _lawNotesDao;
            }
        }
    }

    /**
     * Returns one LawVolumeDao_Impl for the life of this database object; calls after the first
     * never take the lock.
     */
    @Override
    public LawVolumeDao lawVolumeDao() {
        if (_lawVolumeDao != null) {
            return _lawVolumeDao;
        } else {
            synchronized(this) {
                if(_lawVolumeDao == null) {
                    _lawVolumeDao = new LawVolumeDao_Impl(this);
                }
                return _lawVolumeDao;
            }
        }
    }

    /**
     * The assignment inside the lock is the only write to _lawChapterDao. Because the field is
     * volatile, that write is visible to later unlocked reads.
     */
    @Override
    public LawChapterDao lawChapterDao() {
        if (_lawChapterDao != null) {
            return _lawChapterDao;
        } else {
            synchronized(this) {
                if(_lawChapterDao == null) {
                    _lawChapterDao = new LawChapterDao_Impl(this);
                }
                return _lawChapterDao;
            }
        }
    }

    /**
     * Builds LawCategoryDao_Impl on first use only, so a database that never asks for it never
     * constructs it.
     */
    @Override
    public LawCategoryDao lawCategoryDao() {
        if (_lawCategoryDao != null) {
            return _lawCategoryDao;
        } else {
            synchronized(this) {
                if(_lawCategoryDao == null) {
                    _lawCategoryDao = new LawCategoryDao_Impl(this);
                }
                return _lawCategoryDao;
            }
        }
    }

    /**
     * The return sits inside the synchronized block, so the thread that built the DAO returns it
     * without a second volatile read outside the lock.
     */
    @Override
    public LawSectionDao lawSectionDao() {
        if (_lawSectionDao != null) {
            return _lawSectionDao;
        } else {
            synchronized(this) {
                if(_lawSectionDao == null) {
                    _lawSectionDao = new LawSectionDao_Impl(this);
                }
                return _lawSectionDao;
            }
        }
    }

    /**
     * Same lazy, locked construction as the getters above, for LawSectionImageDao.
     */
    @Override
    public LawSectionImageDao lawSectionImageDao() {
        if (_lawSectionImageDao != null) {
            return _lawSectionImageDao;
        } else {
            synchronized(this) {
                if(_lawSectionImageDao == null) {
                    _lawSectionImageDao = new LawSectionImageDao_Impl(this);
                }
                return _lawSectionImageDao;
            }
        }
    }

    /**
     * Same pattern; every call receives one LawVersionDao_Impl, built with this instance.
     */
    @Override
    public LawVersionDao lawVersionDao() {
        if (_lawVersionDao != null) {
            return _lawVersionDao;
        } else {
            synchronized(this) {
                if(_lawVersionDao == null) {
                    _lawVersionDao = new LawVersionDao_Impl(this);
                }
                return _lawVersionDao;
            }
        }
    }

    /**
     * Same lazy construction; a second thread that loses the race to the lock finds the field set
     * and returns that instance.
     */
    @Override
    public StaticPageDao staticPageDao() {
        if (_staticPageDao != null) {
            return _staticPageDao;
        } else {
            synchronized(this) {
                if(_staticPageDao == null) {
                    _staticPageDao = new StaticPageDao_Impl(this);
                }
                return _staticPageDao;
            }
        }
    }

    /**
     * Fills _languageDao, whose type is LanguageDao, and returns the same object on every call.
     */
    @Override
    public LanguageDao lawLanguageDao() {
        if (_languageDao != null) {
            return _languageDao;
        } else {
            synchronized(this) {
                if(_languageDao == null) {
                    _languageDao = new LanguageDao_Impl(this);
                }
                return _languageDao;
            }
        }
    }

    /**
     * Fills _lawChangelogDao and returns the one LawChangelogDao_Impl built for this instance.
     */
    @Override
    public LawChangelogDao lawChangelogChapter() {
        if (_lawChangelogDao != null) {
            return _lawChangelogDao;
        } else {
            synchronized(this) {
                if(_lawChangelogDao == null) {
                    _lawChangelogDao = new LawChangelogDao_Impl(this);
                }
                return _lawChangelogDao;
            }
        }
    }

    /**
     * Last of the DAO getters; it follows the same double-checked pattern for QuestionDao.
     */
    @Override
    public QuestionDao questionDao() {
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDao_Impl(this);
                }
                return _questionDao;
            }
        }
    }
}
