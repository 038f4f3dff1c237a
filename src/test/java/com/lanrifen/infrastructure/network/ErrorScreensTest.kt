/*
 * Drives the first-run tutorial under Robolectric against the stub backend and checks which screen
 * a failed start leads to. Each test starts LanguageTutorialActivity, waits through
 * AppDriver.followTo for the activity the app starts next, and inspects it. The tests change the
 * shared backend, by raising the minimum version, queueing a failure or stopping the server, and
 * undo each change in a finally block.
 */
package com.lanrifen.infrastructure.network

import android.content.Intent
import backend.AppDriver
import backend.StubBackend
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.features.update.UpdateActivity
import com.lanrifen.infrastructure.result.IFabResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

// J32: error / forced-update screens (the tutorial's law-version/all call keeps the default handlers)
class ErrorScreensTest : AppTest() {

    /**
     * Waits up to ten seconds for the next activity. followTo gives null on timeout, and the
     * assert message prints it, so a missing screen or a wrong one shows in the failure.
     */
    private fun errorScreen(): IFabResultActivity {
        Robolectric.buildActivity(LanguageTutorialActivity::class.java).setup()
        val next = AppDriver.followTo(10_000)
        assertTrue("started $next", next is IFabResultActivity)
        return next as IFabResultActivity
    }

    private fun errorScreenTitle() = errorScreen().contentBinding.resultTitleTv.text.toString()

    @Test
    fun updateRequiredOpensTheUpdateScreenInACleanTask() {
        // Raised high enough that the app counts as outdated, so the start ends on the update
        // screen.
        backend.setMinimumVersion("99.0.0")
        try {
            Robolectric.buildActivity(LanguageTutorialActivity::class.java).setup()
            val next = AppDriver.followTo(10_000)
            assertTrue("started $next", next is UpdateActivity)
            // Masking the flags with both values checks that both are set and ignores any other
            // flags the intent carries.
            val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            assertEquals(flags, next.intent.flags and flags)
            (next as UpdateActivity).contentBinding.updateButton.performClick()
            val store = shadowOf(next).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "market://details?id=${next.packageName}", store.action to store.dataString)
        } finally {
            backend.setMinimumVersion("2.0.0")
        }
    }

    @Test
    fun serverErrorAndUnreachableHostOpenTheResultScreen() {
        backend.failNext("law-version/all", 500)
        val app = RuntimeEnvironment.getApplication()
        val server = errorScreen().contentBinding
        assertEquals(app.getString(R.string.error_title_server_error) to "Failure asked for by the test",
            server.resultTitleTv.text.toString() to server.resultSubtitleTv.text.toString())
        // The port is read before stopping, so the restarted backend answers at the same base URL
        // the app already uses.
        val port = URI(backend.baseUrl()).port
        backend.stop()
        try {
            assertEquals(app.getString(R.string.error_title_no_server_connection), errorScreenTitle())
        } finally {
            backend = StubBackend.start(port)
        }
    }
}
