package com.lanrifen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import backend.AppDriver
import backend.StubBackend
import com.lanrifen.features.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry

/** Base of the Robolectric tests: one stand-in backend per test class, started before the app. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    private val open = mutableListOf<Activity>()

    @Before
    fun startApp() {
        AppDriver.installProviders()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open += activity }
            override fun onActivityDestroyed(activity: Activity) { open -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /** Ends the activities a test left open, as the phone would; AppCompat keeps open ones in a static list. */
    @After
    fun endActivities() = open.toList().forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }

    /** Runs the first-run tutorial as a user would: main language [main] (default preselected), Start. */
    fun downloadFirstLanguage(main: String? = null): MainActivity {
        val next = AppDriver.downloadFirstLanguage(main, 20_000)
        assertTrue("tutorial ended in $next", next is MainActivity)
        return next as MainActivity
    }

    fun idleUntil(millis: Long = 10_000, condition: () -> Boolean) =
        assertTrue("condition not met in $millis ms", AppDriver.idleUntil(condition, millis))

    fun idle(millis: Long = 500) = AppDriver.idleUntil({ false }, millis)

    /** Hands the finished [from]'s result to [to], which started it for a result. */
    fun returnResult(from: Activity, to: Activity) {
        idleUntil { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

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
