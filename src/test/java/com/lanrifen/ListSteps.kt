package com.lanrifen

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType
import com.lanrifen.ui.dialog.GenericBottomDialog
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Test helpers shared by the note, favourite, changelog, feedback and More-page tests. */
inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T?

/** Texts of the recycler's rows, in adapter order, as the user sees them (lays the list out first). */
fun RecyclerView.rowTexts(): List<String> {
    measure(1080, 1920); layout(0, 0, 1080, 1920)
    return (0 until (adapter?.itemCount ?: 0)).map { pos ->
        scrollToPosition(pos); measure(1080, 1920); layout(0, 0, 1080, 1920)
        backend.AppDriver.texts(findViewHolderForAdapterPosition(pos)!!.itemView).trim()
    }
}

fun RecyclerView.clickRow(pos: Int) {
    scrollToPosition(pos); measure(1080, 1920); layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
}

/** The shown bottom dialog's body text, or null. */
fun latestDialog(): GenericBottomDialog? = (ShadowDialog.getLatestDialog() as? GenericBottomDialog)?.takeIf { it.isShowing }

fun GenericBottomDialog.body(): String = findViewById<TextView>(R.id.genericDialogBodyTv).text.toString()

/** A comment note as the reader's note editor stores it, on (chapter, category) of the current language. */
fun storeNote(id: Long, chapter: Long, category: Long, comment: String) {
    val lang = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
    IFABApp.daggerComponent.database.lawNotesDao().persist(LawNote(id, lang.code, NoteType.COMMENT, comment,
            4, 9, "field", "The ", " is", lang.lawVersionId, category, chapter))
}

/** Home's menu → Notes. */
fun AppTest.openNotes(main: MainActivity): NotesFragment {
    main.shown<HomeFragment>()!!.onOptionsItemSelected(RoboMenuItem(R.id.action_notes))
    idleUntil { main.shown<NotesFragment>()?.maybeContentBinding != null }
    return main.shown<NotesFragment>()!!
}
