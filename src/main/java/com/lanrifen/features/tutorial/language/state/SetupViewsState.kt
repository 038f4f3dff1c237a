/*
 * Runs first in the language tutorial: it builds the list adapter with the app's current language
 * preselected, registers itself as the adapter's selection listener and then moves straight to
 * FetchLawVersionsState. The listener stays registered after that move. Each later pick relabels
 * the section headings and the submit button in the chosen language. It also moves the push-topic
 * subscription from the old language to the new one.
 */
package com.lanrifen.features.tutorial.language.state

import com.google.firebase.messaging.FirebaseMessaging
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.features.tutorial.language.domain.LanguageSection
import com.lanrifen.features.tutorial.language.domain.LanguageType
import com.lanrifen.features.tutorial.language.ui.LanguageSelectedListener
import com.lanrifen.features.tutorial.language.ui.LanguagesTutorialAdapter
import com.lanrifen.infrastructure.extension.enable
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.model.LawLanguage

class SetupViewsState : AbstractLanguageTutorialActivityState(), LanguageSelectedListener {


    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)

        val defaultMainLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
        setupViews(defaultMainLanguage)
        // Runs after setupViews because later states use stateContext.languageAdapter, so it must
        // already be set.
        stateContext.setState(FetchLawVersionsState())
    }

    private fun setupViews(defaultMainLanguage: LawLanguage) {

        stateContext.languageAdapter = LanguagesTutorialAdapter(defaultMainLanguage)
        stateContext.languageAdapter.selectedListener = this

        stateContext.contentBinding.lawLanguageRecyclerView.adapter = stateContext.languageAdapter
        updateStep(stateContext.languageAdapter.step, false)
    }


    override fun onSelectedLanguage(oldLanguage: LawLanguage, language: LawLanguage) {

        // Text is taken from the newly chosen language's locale, not the app's current one.
        val localizedContext = LocaleHelper.setLocale(stateContext, language.code)
        val official = localizedContext.getString(LanguageType.OFFICIAL.labelTextRes)
        val other = localizedContext.getString(LanguageType.OTHER.labelTextRes)

        stateContext.contentBinding.languagesSubmitBtn.text = localizedContext.getString(R.string.btn_next)
        stateContext.contentBinding.languagesSubmitBtn.enable()

        // Headings are refreshed by passing sections with the same types but new labels, so the
        // list is not rebuilt.
        stateContext.languageAdapter.refreshItem(LanguageSection(LanguageType.OFFICIAL, official))
        stateContext.languageAdapter.refreshItem(LanguageSection(LanguageType.OTHER, other))

        // Leaving the old topic before joining the new one keeps the device on the topic of the
        // selected language only.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(oldLanguage.providePushTopic())
        FirebaseMessaging.getInstance().subscribeToTopic(language.providePushTopic())

        updateStep(stateContext.languageAdapter.step, false)
    }
}
