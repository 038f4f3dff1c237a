/*
 * Robolectric tests of the About screen, opened from the More tab. With the stub backend running,
 * the web view must get the served overview page. With the backend stopped and no active network,
 * it must get the bundled page instead.
 */
package com.lanrifen.features.about

import android.net.ConnectivityManager
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.openMore
import com.lanrifen.shown
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AboutFragmentTest : AppTest() {

    /**
     * Returns a reader of the web view's last loaded data rather than the text itself, so callers
     * can poll it; before any load it yields an empty string.
     */
    private fun openAbout(main: MainActivity): () -> String {
        openMore(main, MoreMenuItem.ABOUT)
        val web = shown<AboutFragment>(main).contentBinding.overviewWebView
        return { shadowOf(web).lastLoadDataWithBaseURL?.data.orEmpty() }
    }

    // J29: More → About shows the overview page served by the backend
    @Test
    fun aboutShowsTheOverviewPage() {
        val page = openAbout(downloadFirstLanguage())
        idleUntil { page().contains("The rules board writes the rules of the game once a season.") }
    }

    // J29: without network the bundled page is shown instead
    @Test
    fun offlineAboutShowsTheBundledPage() {
        val main = downloadFirstLanguage()
        backend.stop()
        try {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
                    .setActiveNetworkInfo(null)
            val page = openAbout(main)
            idleUntil { page().contains("Use the links below to reach us.") }
        } finally {
            // The backend is shared by the class and stopped once after all its tests. Reassigning
            // it lets that final stop reach the new instance.
            backend = AppDriver.startBackend()
        }
    }
}
