/*
 * Holds a splash screen for one second after each resume, then subscribes to the current
 * language's push topic and opens either the main screen or the language tutorial. The language
 * and its DAO are read once when the activity is created. onResume starts the timer, onPause
 * cancels it, and only a timer that runs out reaches goToNextScreen.
 */
package com.lanrifen.features.splash

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessaging
import com.lanrifen.IFABApp
import com.lanrifen.databinding.ActivityNoContentBinding
import com.lanrifen.databinding.ActivitySplashBinding
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.LanguageDao

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SplashActivity : IFabActivity<SplashActivity, ActivityNoContentBinding, ActivitySplashBinding>() {

    private val currentLang: LawLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    private val languagesDao: LanguageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    private var splashTimer: Disposable? = null

    override fun onResume() {
        super.onResume()
        // An empty Completable delayed by one second holds the splash on screen, then moves on
        // from the main thread. A new timer starts on every resume; onPause stops the last one.
        splashTimer = Completable.create(CompletableEmitter::onComplete)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { goToNextScreen() }
    }

    override fun onPause() {
        // Cancelling here means that leaving the screen within the second never triggers
        // navigation, and the next resume starts a fresh one-second wait.
        splashTimer?.dispose()
        splashTimer = null
        super.onPause()
    }

    private fun goToNextScreen() {
        FirebaseMessaging.getInstance().subscribeToTopic(currentLang.providePushTopic())
        startActivity(getNextActivityIntent())
    }
    private fun getNextActivityIntent(): Intent {
        // The count covers downloaded languages that match both the current language's law version
        // and its code. A count of 0 means nothing is installed yet, so the tutorial runs first.
        return if (languagesDao.countDownloadedLanguages(currentLang.lawVersionId, currentLang.code) > 0) {
            MainActivity.intent(this)
        } else {
            // Clearing the task removes the splash from the back stack, so Back from the next
            // screen does not return here.
            LanguageTutorialActivity.intent(this)
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
