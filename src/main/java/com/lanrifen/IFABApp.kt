/*
 * Runs the one-time, process-wide setup when the app process starts. It first stores itself and a
 * freshly built Dagger component in companion statics. It then initializes bundle saving,
 * foreground/background tracking, image loading, crash reporting, Hawk storage, Joda time, vector
 * drawables and logging. Other code reaches the component through IFABApp.daggerComponent;
 * ApiService's default parameters do this. Reading either lateinit field before onCreate has
 * assigned it throws UninitializedPropertyAccessException.
 */
package com.lanrifen

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.lanrifen.infrastructure.dagger.AppComponent
import com.lanrifen.infrastructure.dagger.CommonModule
import com.lanrifen.infrastructure.dagger.DaggerAppComponent
import com.lanrifen.infrastructure.dagger.DatabaseRoomModule
import com.lanrifen.infrastructure.dagger.NetModule
import com.lanrifen.util.ForegroundBackgroundListener
import com.lanrifen.util.gson.DateTimeDeserializer
import com.lanrifen.util.gson.DateTimeSerializer
import com.lorlatec.bundlesaver.BundleManager
import com.orhanobut.hawk.GsonParser
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime

class IFABApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Must come before BundleManager.initialize(application) below, which reads this lateinit
        // field.
        application = this
        // Built first so that anything started later in onCreate can already resolve dependencies
        // through the companion field.
        daggerComponent = buildDaggerComponent()
        BundleManager.initialize(application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())

        // Downsampling lets Fresco decode large images at a reduced size instead of at full
        // resolution.
        val imagePipelineConfig =
            ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build()
        Fresco.initialize(this, imagePipelineConfig)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Values saved through Hawk are serialized with this Gson instance. Joda DateTime values
        // go through DateTimeSerializer on write and DateTimeDeserializer on read.
        Hawk.init(applicationContext)
            .setParser(
                GsonParser(
                    GsonBuilder()
                        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
                        .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
                        .create()
                )
            )
            .build()
        JodaTimeAndroid.init(applicationContext)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // With methodCount(0), no stack-trace lines are printed with each log, and every entry
        // carries the tag "IFAB".
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .methodCount(0)
            .methodOffset(0)
            .tag("IFAB")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    /**
     * Each module receives the application context rather than the Application itself.
     */
    private fun buildDaggerComponent() = DaggerAppComponent.builder()
        .commonModule(CommonModule(applicationContext))
        // The system property api.base.url points the app at another backend, e.g. a local one.
        .netModule(NetModule(applicationContext,
            System.getProperty("api.base.url", "https://mobileapi.rulebook.example/backend-v2/")))
        .databaseRoomModule(DatabaseRoomModule(applicationContext))
        .build()

    /**
     * These are process-wide singletons, set once per process in onCreate.
     */
    companion object {
        lateinit var application: Application
        lateinit var daggerComponent: AppComponent
    }
}
