/*
 * Tests the law reader through the ReaderTest helpers. Each test opens the reader from Home after
 * downloading the first language, then works the drawer, the current page's views, the options
 * menu and any activities they start. It checks the text shown, the page stored in HawkManager and
 * rows in the database. Started activities are followed with AppDriver.followTo and their results
 * handed back with returnResult, and asynchronous work is awaited with idleUntil. The image tests
 * compare the shown drawables with the stub backend's png file.
 */
package com.lanrifen.features.law.reader

import android.Manifest
import android.net.Uri
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import backend.AppDriver
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.favorite.picker.FoldersPickerActivity
import com.lanrifen.features.law.reader.image.ImageViewerActivity
import com.lanrifen.features.law.reader.note.SectionNotesActivity
import com.lanrifen.dialogText
import com.lanrifen.model.StaticPage
import com.lanrifen.row
import com.lanrifen.storeNote
import com.lanrifen.ui.dialog.OnbordingEmptyNotesDialog
import com.lanrifen.ui.webview.ExplanationAddedClickableSpan
import com.lanrifen.ui.webview.ExplanationDeletedClickableSpan
import com.lanrifen.util.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File
import javax.imageio.ImageIO

class LawReaderActivityTest : ReaderTest() {

    // J5: read a law chapter and its sections
    @Test
    fun readsSectionsAndMovesThroughTheDrawer() {
        val reader = openReaderFromHome()
        val page = reader.page()
        assertEquals("Field surface", page.titleTv.text.toString())
        assertEquals("Law 1 - The Field", page.subtitleTv.text.toString())
        assertTrue(page.htmlContentTv.text.contains("The game is played on a flat field of grass or turf."))
        assertEquals("Law 1 - The Field", reader.templateBinding.toolbarSubtitle.text.toString())
        val menu = AppDriver.texts(reader.templateBinding.ifabSectionsMenu)
        // The drawer text lists the laws volume, each chapter and its category rows in order.
        assertTrue(menu, menu.contains("The Laws\nLaw 1 - The Field\nField surface\nField markings\nLaw 2 - The Ball"))
        reader.goTo(21L, "Qualities")
        assertEquals("Law 2 - The Ball", reader.templateBinding.toolbarSubtitle.text.toString())
        assertTrue(reader.page().htmlContentTv.text.contains("The ball is round"))
        // Moving to a page stores it as the last reader page, here chapter 2, category 21.
        val last = HawkManager.lastReaderPage!!
        assertEquals(2L to 21L, last.preselectedChapterId to last.preselectedCategoryId)
    }

    // J5: reopened from Home, the reader shows the static page last read
    @Test
    fun reopensOnTheStaticPageLastRead() {
        val main = downloadFirstLanguage()
        val reader = readLaws(main)
        // Taps the drawer row tagged with static page id 3.
        reader.menuRow(R.id.tag_law_static_page_id, 3L).findViewById<View>(R.id.readerMenuTitleTv).performClick()
        idleUntil { HawkManager.lastReaderPage?.staticPageId == 3L }
        reader.finish()
        idle(1_100)  // Home's button takes one tap a second
        val again = readLaws(main)
        // The shown item is the lawsAdapter item at the pager's current index; it must be static
        // page 3.
        val shown = again.lawsAdapter.items[again.templateBinding.sectionsViewPager.currentItem]
        assertTrue("shown $shown", shown is StaticPage && shown.id == 3L)
    }

    // J6: show law changes in a section, read an explanation
    @Test
    fun showsChangesAndExplanations() {
        val reader = openReaderFromHome()
        val diffBtn = reader.templateBinding.ifabSectionsDiffBtn
        reader.goTo(181L, "Hand signals")
        // Hand signals has no changes, so the diff button is hidden there; Substitutions has
        // changes and shows it.
        assertEquals(View.GONE, diffBtn.visibility)
        val page = reader.goTo(32L, "Substitutions")
        assertEquals(View.VISIBLE, diffBtn.visibility)
        assertEquals("Each team may make five substitutions.", page.htmlContentTv.text.toString().trim())
        diffBtn.performClick()
        // In diff mode the old "three" and the new "five" sit next to each other as "threefive".
        idleUntil { reader.page().htmlContentTv.text.contains("threefive") }
        val text = reader.page().htmlContentTv.text as Spanned
        // The page must carry exactly one deleted span, covering "three" and drawn struck through.
        val deleted = text.getSpans(0, text.length, ExplanationDeletedClickableSpan::class.java).single()
        assertEquals("three", text.subSequence(text.getSpanStart(deleted), text.getSpanEnd(deleted)).toString())
        assertTrue(TextPaint().also { deleted.updateDrawState(it) }.isStrikeThruText)
        diffBtn.performClick()
        // Pressing diff again goes back to the current text only.
        idleUntil { !reader.page().htmlContentTv.text.contains("three") }

        reader.goTo(31L, "Number of players")
        diffBtn.performClick()
        // Diff on Number of players must produce clickable spans before the single added span is
        // clicked.
        idleUntil { (reader.page().htmlContentTv.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).isNotEmpty() } }
        val tv = reader.page().htmlContentTv
        (tv.text as Spanned).let { it.getSpans(0, it.length, ExplanationAddedClickableSpan::class.java) }.single().onClick(tv)
        // Clicking the added span shows its explanation in a dialog.
        assertTrue(dialogText().contains("A game needs enough players to be fair."))
    }

    // J10: notes of the current section
    @Test
    fun opensTheNotesOfTheSection() {
        val reader = openReaderFromHome()
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_notes))
        // With no notes stored, the notes action shows the empty-notes onboarding dialog instead
        // of opening a list.
        assertTrue(ShadowDialog.getLatestDialog() is OnbordingEmptyNotesDialog)
        storeNote(7, 1, 11, "Check the pitch")
        // A second reader is built from the first one's intent after a note has been stored; its
        // notes action opens SectionNotesActivity with the note.
        val again = Robolectric.buildActivity(LawReaderActivity::class.java, LawReaderActivity.intent(reader)).setup().get()
        idleUntil { again.lawsAdapter.itemCount > 0 }
        again.onOptionsItemSelected(RoboMenuItem(R.id.action_notes))
        val notes = AppDriver.followTo(5_000) as SectionNotesActivity
        idleUntil { AppDriver.texts(notes.contentBinding.root).contains("Check the pitch") }
    }

    // J14: add a section to favourites and remove it again
    @Test
    fun addsAndRemovesAFavourite() {
        val reader = openReaderFromHome()
        reader.page().favBtn.performClick()
        val picker = AppDriver.followTo(5_000) as FoldersPickerActivity
        // The favourite button starts the folder picker, which in turn starts the folder editor;
        // each is followed in that order.
        val editor = AppDriver.followTo(5_000) as FavoriteFolderEditorActivity
        editor.contentBinding.favoriteFolderNameEt.setText("Pitch")
        editor.contentBinding.favoriteFolderSaveBtn.performClick()
        // The editor's result goes back to the picker, and then the picker's result goes back to
        // the reader.
        returnResult(editor, picker)
        picker.contentBinding.folderPickerSubmitBtn.performClick()
        returnResult(picker, reader)
        val favs = IFABApp.daggerComponent.database.favLawsDao()
        // The stored favourite is chapter 1, category 11, and the page's favourite button becomes
        // activated.
        assertEquals(listOf(1L to 11L), favs.findAllFavLaws().map { it.lawChapterId to it.lawCategoryId })
        idleUntil { reader.page().favBtn.isActivated }

        idle(1_100)
        reader.page().favBtn.performClick()
        val picker2 = AppDriver.followTo(5_000) as FoldersPickerActivity
        val list = picker2.contentBinding.folderPickerRecyclerView
        // Row 0 is activated because it holds the section; clicking it and submitting removes the
        // favourite.
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isActivated == true }
        row(list, 0).performClick()
        picker2.contentBinding.folderPickerSubmitBtn.performClick()
        returnResult(picker2, reader)
        assertTrue(favs.findAllFavLaws().isEmpty())
        idleUntil { !reader.page().favBtn.isActivated }
    }

    // J20: view a gallery image full screen, from the server without the storage permission
    @Test
    fun showsAGalleryImageFullScreen() = showsTheFieldImage(openReaderFromHome(), "https://")

    // J20: with the storage permission the download keeps the image, shown from the file
    @Test
    fun showsADownloadedGalleryImageFromItsFile() {
        // With the storage permission granted, the image source becomes a content URI from the
        // app's provider instead of the server URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        showsTheFieldImage(openReaderFromHome(), "content://com.lanrifen.provider/")
    }

    private fun showsTheFieldImage(reader: LawReaderActivity, source: String) {
        // Reads the png from the stub data directory named by the system property.
        val file = ImageIO.read(File(System.getProperty("stub.backend.data"), "img/field.png"))
        // Glide scales the image to fit its view: the shown drawable keeps the file's proportions
        fun ImageView.shownSize() = drawable?.let { file.width to it.intrinsicHeight * file.width / it.intrinsicWidth }
        val gallery = reader.page().imagesContainer.getChildAt(0)
        val galleryImage = gallery.findViewById<ImageView>(R.id.sectionImageIv)
        idleUntil { galleryImage.drawable != null }
        // shownSize scales the drawable to the file's width and keeps its proportions; for
        // example, a 400x200 file shown as an 800x400 drawable gives 400 to 400*400/800 = 200,
        // which matches the file.
        assertEquals(file.width to file.height, galleryImage.shownSize())
        gallery.performClick()
        val viewer = AppDriver.followTo(5_000) as ImageViewerActivity
        assertEquals("A field seen from above", viewer.contentBinding.sectionImageCaptionTv.text.toString())
        // The viewer's source extra must start with the expected prefix and end with the file
        // name.
        val uri = viewer.intent.getParcelableExtra<Uri>("ImageViewerActivity:EXTRA_IMAGE_SOURCE").toString()
        assertTrue(uri, uri.startsWith(source) && uri.endsWith("/field.png"))
        idleUntil { viewer.contentBinding.sectionImagePv.drawable != null }
        assertEquals(file.width to file.height, viewer.contentBinding.sectionImagePv.shownSize())
    }
}
