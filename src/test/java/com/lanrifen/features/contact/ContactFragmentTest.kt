/*
 * Robolectric test of the Contact screen. It waits until the web view has loaded the page with the
 * expected contact text, then taps a social icon and checks that an ACTION_VIEW intent for that
 * icon's link was started.
 */
package com.lanrifen.features.contact

import android.content.Intent
import com.lanrifen.AppTest
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.openMore
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ContactFragmentTest : AppTest() {

    // J30: More → Contact shows the contact page; a social icon opens its address
    @Test
    fun contactShowsThePageAndOpensSocialLinks() {
        val main = downloadFirstLanguage()
        openMore(main, MoreMenuItem.CONTACT)
        val binding = shown<ContactFragment>(main).contentBinding
        idleUntil { shadowOf(binding.contactWebView).lastLoadDataWithBaseURL?.data.orEmpty().contains("rules@example.org") }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity already recorded as started, so the next one recorded can only
        // come from the icon tap.
        while (app.nextStartedActivity != null) Unit
        binding.contactFragmentLinkedInIc.performClick()
        idleUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://ch.linkedin.com/company/sample-org", intent.dataString)
    }
}
