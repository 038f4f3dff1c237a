/*
 * Checks the send and save rules of the feedback form and the favourite folder editor through the
 * real activities under Robolectric. The feedback half types into the message field and reads the
 * send button's enabled state. It then clicks the disabled button and confirms the stub backend
 * received no feedback. The folder half stores two folders through the Room DAO and opens the
 * editor on a new or a stored folder, so the duplicate check runs against names already in the
 * database.
 */
package com.lanrifen.ui.validation

import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.feedback.FeedbackFormActivity
import com.lanrifen.dialogText
import com.lanrifen.model.FavFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ValidatorTest : AppTest() {

    // Form rules (J28, J13): message and folder name are required, blank text does not count; a name
    // held by another folder is refused, a folder may keep its own name
    @Test
    fun requiredAndDuplicateNameRules() {
        val feedback = Robolectric.buildActivity(FeedbackFormActivity::class.java).setup().get().contentBinding
        assertFalse(feedback.feedbackSendBtn.isEnabled)
        feedback.feedbackMessageEt.setText(" \n ")
        assertFalse(feedback.feedbackSendBtn.isEnabled)
        feedback.feedbackMessageEt.setText("ok")
        assertTrue(feedback.feedbackSendBtn.isEnabled)
        feedback.feedbackMessageEt.setText("")
        assertFalse(feedback.feedbackSendBtn.isEnabled)
        feedback.feedbackSendBtn.performClick()
        idle()
        assertTrue(backend.feedbacks().isEmpty())

        val dao = IFABApp.daggerComponent.database.favFoldersDao()
        // persistFolder returns the new id, which is set on the folder, so copies of it are
        // treated as the same folder when saved under its own name.
        val own = FavFolder(name = "Match day").apply { id = dao.persistFolder(this) }
        dao.persistFolder(FavFolder(name = "Cup day"))
        fun save(folder: FavFolder, name: String) = Robolectric.buildActivity(FavoriteFolderEditorActivity::class.java,
                FavoriteFolderEditorActivity.intent(RuntimeEnvironment.getApplication(), folder)).setup().get().apply {
            contentBinding.favoriteFolderNameEt.setText(name)
            contentBinding.favoriteFolderSaveBtn.performClick()
        }
        val blank = save(FavFolder(name = ""), "   ")
        assertFalse(blank.contentBinding.favoriteFolderSaveBtn.isEnabled || blank.isFinishing)
        // A trailing space does not make the name new: "Cup day " is refused as the other folder's
        // name, the editor stays open, and it shows the name-exists dialog.
        assertFalse(save(own.copy(), "Cup day ").isFinishing)
        assertTrue(dialogText().contains(RuntimeEnvironment.getApplication().getString(R.string.error_msg_folder_name_exist)))
        assertTrue(save(own.copy(), "Match day").isFinishing)
        // Neither refused save changed the stored names.
        assertEquals(listOf("Cup day", "Match day"), dao.findAllFolders().map { it.name }.sorted())
    }
}
