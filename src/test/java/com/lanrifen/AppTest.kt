package com.lanrifen

import android.app.Activity
import backend.AppDriver
import backend.StubBackend
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.features.tutorial.language.state.SelectDownloadLanguageStepState
import com.lanrifen.features.tutorial.language.state.SelectMainLanguageStepState
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Base of the Robolectric tests: one stand-in backend per test class, started before the app. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun installProviders() = AppDriver.installProviders()

    /** Runs the first-run tutorial as a user would: main language [main] (default preselected), Start. */
    fun downloadFirstLanguage(main: String? = null): MainActivity {
        val tutorial = Robolectric.buildActivity(LanguageTutorialActivity::class.java).setup().get()
        idleUntil { tutorial.provideStateChanger().currentState is SelectMainLanguageStepState }
        if (main != null) {
            val adapter = tutorial.languageAdapter
            adapter.selectedMainLanguage = tutorial.lawLanguages.first { it.code == main }
        }
        tutorial.contentBinding.languagesSubmitBtn.performClick()
        idleUntil { tutorial.provideStateChanger().currentState is SelectDownloadLanguageStepState }
        tutorial.contentBinding.languagesSubmitBtn.performClick()
        val next = AppDriver.followTo(20_000)
        assertTrue("tutorial ended in $next", next is MainActivity)
        return next as MainActivity
    }

    fun idleUntil(millis: Long = 10_000, condition: () -> Boolean) =
        assertTrue("condition not met in $millis ms", AppDriver.idleUntil(condition, millis))

    fun idle(millis: Long = 500) = AppDriver.idleUntil({ false }, millis)

    companion object {
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }
}
