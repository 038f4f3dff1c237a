/*
 * When this state is applied, it asks the server which languages the chosen law version supports
 * and then picks the language to switch with. On success, the server list is merged with the
 * stored rows, which keep each language's selected flag and download date, and saved. On a network
 * connection error, only the stored rows are used. tryChangeVersion then uses the app's current
 * language if the version supports it. Otherwise it offers the English entry in a dialog, and if
 * there is none it shows an internet warning. Whichever language is chosen is passed on to
 * DownloadWithChangeVersionState.
 */
package com.lanrifen.features.settings.version.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.LawLanguageDTO
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.util.DialogHelper
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class MatchVersionWithLanguageState(private val selectedLawVersion: LawVersion)
    : AbstractVersionSettingsActivityState() {

    private val languagesDao = IFABApp.daggerComponent.database.lawLanguageDao()

    override fun onAppliedState(stateContext: VersionSettingsActivity) {
        // Runs before fetchLanguage, which reads stateContext.
        super.onAppliedState(stateContext)
        fetchLanguage()
    }

    private fun fetchLanguage() {
        // On a network connection error the version can still change offline, as long as its
        // languages were saved by an earlier fetch.
        val subscriber = IFABApp.daggerComponent.subscriberFactory
                .resultHandler<List<LawLanguageDTO>>()
                .onOK { this.persistLanguages(it) }
                .onNetworkConnectionError { this.loadLanguagesFromDb() }
                .build()

        // bindUntilEvent disposes the request when the activity is destroyed, so the handlers
        // never touch a destroyed screen.
        ApiCaller.request { it.fetchLawLanguages(selectedLawVersion.id) }
                .withLockable(this)
                .toObservable()
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribe(subscriber)
    }

    private fun persistLanguages(languages: List<LawLanguageDTO>) {
        // Stored rows are keyed by language code so that a refresh keeps the user's selection and
        // download date. If a code repeats, associateBy keeps the last row.
        val languagesWithState = languagesDao.findAllLanguageByLawVersionId(selectedLawVersion.id)
                .associateBy { it.code }

        val languageEntities = languages.map { it.toEntity(selectedLawVersion.id, selectedLawVersion.year)
                .apply {
                    // A language that is new to this version starts unselected and has no download
                    // date.
                    this.selected = languagesWithState[this.code]?.selected ?: false
                    this.downloadDate = languagesWithState[this.code]?.downloadDate
                }
        }
        languagesDao.persistLanguages(languageEntities)

        val defaultLanguage = languageEntities.first { it.isEnglish() }
        tryChangeVersion(languageEntities, defaultLanguage)
    }

    private fun loadLanguagesFromDb() {
        val languages = languagesDao.findAllLanguageByLawVersionId(selectedLawVersion.id)
        // If no languages are stored for this version, the list is empty and defaultLanguage is
        // null, so tryChangeVersion falls through to the internet warning.
        val defaultLanguage = languages.firstOrNull { it.isEnglish() }
        tryChangeVersion(languages, defaultLanguage)
    }

    private fun tryChangeVersion(supportedLanguages: List<LawLanguage>,
                                 defaultLanguage: LawLanguage?) {
        val currentAppLanguage = stateContext.currentAppLanguage
        // Matching uses LawLanguage equality against the app's current language. For example, if
        // the current language is in the list, the version switches with no prompt; if it is
        // missing but English is present, the dialog asks first.
        val languageForNewVer = supportedLanguages.find { it == currentAppLanguage }

        when {
            languageForNewVer != null -> changeVersionWithLanguage(languageForNewVer)
            defaultLanguage != null -> showDialogChangeVersionWithLang(defaultLanguage)
            else -> showNeedTurnOnInternetToChangeVersion()
        }
    }

    private fun showDialogChangeVersionWithLang(language: LawLanguage) {
        // The message's {VERSION_NAME} placeholder is replaced with the version's year. Cancel
        // closes the dialog and leaves the screen in this state.
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert_red)
                .withInfo(stateContext.getString(R.string.error_msg_language_not_supported)
                        .replace("{VERSION_NAME}", selectedLawVersion.year), R.color.ifab_nav_badge_color)
                .withBody(R.string.message_change_language_to_default)
                .withNegativeBtn(R.string.btn_cancel)
                .withPositiveBtn(R.string.btn_change_to_english) { changeVersionWithLanguage(language) }
                .show()
    }

    private fun showNeedTurnOnInternetToChangeVersion() {
        // Reached only when the version supports neither the current language nor English.
        DialogHelper.showWindow(stateContext,
                stateContext.getString(R.string.error_msg_you_need_to_turn_on_the_internet),
                R.drawable.ic_popup_wifi_no_connection)
    }

    private fun changeVersionWithLanguage(language: LawLanguage) {
        stateContext.setState(DownloadWithChangeVersionState(selectedLawVersion, language))
    }

}
