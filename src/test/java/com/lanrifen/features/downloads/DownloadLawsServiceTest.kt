/*
 * Robolectric tests of downloading and deleting one language's laws against the stub backend. One
 * listener records each outcome callback as a "kind code" string in events. download waits for a
 * non-dismiss event of that code, so assertions see the final callback order. stored gives a
 * six-count fingerprint per language of law version 2, which the delete and failure cases compare
 * against.
 */
package com.lanrifen.features.downloads

import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.model.FavFolder
import com.lanrifen.model.FavLaw
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.os.Environment
import java.io.File

class DownloadLawsServiceTest : AppTest() {

    /**
     * A getter, so each use reads the database from the current app component instead of one
     * captured when the test object was built.
     */
    private val db get() = IFABApp.daggerComponent.database
    private val events = mutableListOf<String>()

    /**
     * Every language here belongs to law version 2, the version all stored queries read.
     */
    private fun language(code: String, date: String) =
        LawLanguage(2, "2024/25", code, code, false, 1, DateTime.parse(date), null)

    private val listener = object : DownloadLawListener, DownloadFinishedListener {
        override fun onNetworkConnectionError(language: LawLanguage) { events += "network ${language.code}" }
        override fun onErrorDownloading(language: LawLanguage) { events += "error ${language.code}" }
        override fun onNotEnoughStorageSpace(language: LawLanguage) { events += "storage ${language.code}" }
        // Progress is left out so that events holds only outcome callbacks and can be compared as
        // an exact list.
        override fun onUpdateDownloadingProgress(language: LawLanguage, progress: Int) {}
        override fun onDismissProgressView(language: LawLanguage) { events += "dismiss ${language.code}" }
        override fun onDownloadedFinished(language: LawLanguage) { events += "done ${language.code}" }
    }

    private fun download(language: LawLanguage) {
        DownloadLawsService(RuntimeEnvironment.getApplication(), listener).downloadByLanguage(language, listener)
        // Waits up to 20 seconds for a result event of this code. dismiss is excluded because, as
        // the asserted lists show, it arrives before the result.
        idleUntil(20_000) { events.any { it.endsWith(" ${language.code}") && !it.startsWith("dismiss") } }
    }

    /**
     * The counts, in order, are volumes, static pages, chapters, categories, sections, and
     * changelog chapters, where each chapter counts one plus its summaries.
     */
    private fun stored(code: String) = listOf(
        db.lawVolumeDao().findAllLawVolumes(2, code).size,
        db.staticPageDao().findAllStaticPagesByLawVolume(2, code).size,
        db.lawChapterDao().findAllLawChaptersByLawVolume(2, code).size,
        db.lawCategoryDao().findAllLawCategoriesByChapter(2, code).size,
        db.lawSectionDao().findAll(2, code).size,
        db.lawChangelogChapter().findAllWithSummaries(2, code).sumOf { 1 + it.summaries.size })

    // J-DL: one language's laws are stored and its download date set
    @Test
    fun downloadStoresTheLanguage() {
        val de = language("de", "2024-06-02T08:00:00.000Z")
        download(de)
        assertEquals(listOf("dismiss de", "done de"), events)
        // The expected counts for the stub payload of this code, in stored order; the delete test
        // reuses them for the kept language.
        assertEquals(listOf(4, 3, 19, 37, 38, 7), stored("de"))
        val chapters = db.lawChapterDao().findAllLawChaptersByLawVolume(2, "de").associateBy { it.id }
        assertEquals(2L to 1, chapters.getValue(18).lawVolumeId to chapters.getValue(18).sortOrder)
        assertTrue(chapters.getValue(18).singleElement && !chapters.getValue(19).singleElement)
        val row = db.lawLanguageDao().findAllLanguageByLawVersionId(2).single { it.code == "de" }
        // isEqual compares instants, so a zone difference between the stored date and the given
        // one does not fail the check.
        assertTrue(row.downloadDate!!.isEqual(de.modificationDate))
    }

    // J-DL: with storage permission the section images are fetched into Pictures/IFAB
    @Test
    fun downloadFetchesTheImages() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        download(language("en", "2024-06-01T08:00:00.000Z"))
        assertEquals(listOf("dismiss en", "done en"), events)
        val images = db.lawSectionDao().findAll(2, "en").flatMap { it.sectionImages }
        assertTrue(images.isNotEmpty())
        for (image in images) {
            // Each image is expected under IFAB in the app's external Pictures directory, named by
            // its file name.
            val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IFAB/" + image.getFileName())
            // Bytes 1 to 3 of the standard PNG signature spell PNG, so this checks that each file
            // holds PNG data.
            assertTrue(file.readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        }
    }

    // J-DL: a 404 or 500 on the download reports the error, stores nothing
    @Test
    fun failingDownloadReportsTheError() {
        // Both statuses run against the same database. events is cleared so that each round's list
        // is checked alone, and the final counts show that neither round stored anything.
        for (status in listOf(404, 500)) {
            events.clear()
            backend.failNext("download", status)
            download(language("de", "2024-06-02T08:00:00.000Z"))
            assertEquals(listOf("dismiss de", "error de"), events)
        }
        assertEquals(listOf(0, 0, 0, 0, 0, 0), stored("de"))
        // A failed download writes no language row, so version 2 has no languages at all.
        assertTrue(db.lawLanguageDao().findAllLanguageByLawVersionId(2).isEmpty())
    }

    // J-DEL: deleting a language removes its rows, clears its download date, keeps notes/favourites and other languages
    @Test
    fun deleteRemovesOnlyThatLanguage() {
        // Both languages are downloaded so the delete can be shown to leave the other language's
        // full counts intact.
        download(language("en", "2024-06-01T08:00:00.000Z"))
        val de = language("de", "2024-06-02T08:00:00.000Z")
        download(de)
        // The note and the favourite both point at chapter 1, category 11 of version 2. They check
        // that the delete keeps user data.
        db.lawNotesDao().persist(LawNote(1, "de", NoteType.COMMENT, "mine", 0, 4, "Text", "", "", 2, 11, 1))
        val folder = db.favFoldersDao().persistFolder(FavFolder(name = "F"))
        db.favLawsDao().persistFavLaw(listOf(FavLaw(lawChapterId = 1, lawCategoryId = 11, favFolderId = folder)))
        var removed: LawLanguage? = null
        DeleteLawsService(object : RemoveLawListener {
            override fun onRemovedFinished(language: LawLanguage) { removed = language }
        }).deleteByLanguage(de)
        assertEquals(listOf(0, 0, 0, 0, 0, 0), stored("de"))
        assertEquals(listOf(4, 3, 19, 37, 38, 7), stored("en"))
        val rows = db.lawLanguageDao().findAllLanguageByLawVersionId(2).associateBy { it.code }
        assertNull(rows.getValue("de").downloadDate)
        assertTrue(rows.getValue("en").isDownloaded())
        // The listener receives the very object passed in, and its download date is cleared in
        // place.
        assertTrue(removed === de && de.downloadDate == null)
        assertEquals(1, db.lawNotesDao().findAllByLanguageAndLawVersion(2, "de").size)
        assertEquals(1, db.favLawsDao().findAllFavLaws().size)
    }
}
