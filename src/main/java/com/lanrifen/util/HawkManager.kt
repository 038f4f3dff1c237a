/*
 * Exposes Hawk key-value storage as typed properties for reader, theme, Q&A, law-version and
 * feedback settings. Each getter reads from Hawk with a default, and each setter writes straight
 * back. Nothing is cached in memory, so values survive restarts. Collections such as visited
 * screens, shown onboardings and update deadlines are read, changed and written back as a whole.
 * The run counter and the visited home screens together decide when the feedback form is
 * requested.
 */
package com.lanrifen.util

import com.lanrifen.IFABApp
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.infrastructure.locale.IFabLanguage
import com.lanrifen.model.LawLanguage
import com.orhanobut.hawk.Hawk

import org.joda.time.DateTime

object HawkManager {

    private const val NOTE_TO_PASTE = "NOTE_TO_PASTE"
    private const val LAST_READER_PAGE = "LAST_READER_PAGE"
    private const val APP_THEME = "APP_THEME"
    private const val COUNTER_APP_RUN = "COUNTER_APP_RUN"
    private const val REQUIRED_COUNT_APP_RUN = "REQUIRED_COUNT_APP_RUN"
    private const val SHOW_BETA_DATA = "SHOW_BETA_DATA"
    private const val VISITED_SCREENS = "VISITED_SCREENS"
    private const val SHOULD_SHOW_FEEDBACK_FORM = "SHOULD_SHOW_FEEDBACK_FORM"
    private const val NEVER_SHOW_FEEDBACK_FORM = "NEVER_SHOW_FEEDBACK_FORM"
    private const val READER_TEXT_SIZE = "READER_TEXT_SIZE"
    private const val LATEST_LAW_VERSION = "LATEST_LAW_VERSION"
    private const val CURRENT_LAW_VERSION_DATA = "CURRENT_LAW_VERSION_DATA"
    private const val VISITED_ONBORDING_DIALOG = "VISITED_ONBORDING_DIALOG"
    private const val QA_ALLOWED_TO_ENGLISH_QUESTIONS = "QA_ALLOWED_TO_ENGLISH_QUESTIONS"
    /**
     * The stored key string differs from the constant's name. Changing it would orphan saved
     * deadlines.
     */
    private const val LAW_UPDATES_DEADLINE = "SHOULD_SHOW_UPDATE_INFO"

    private const val QA_WEEKLY_VISIBLE = "QA_WEEKLY_VISIBLE"
    private const val QA_SECTION_VISIBLE = "QA_SECTION_VISIBLE"

    var noteToPaste: String?
        get() = Hawk.get(NOTE_TO_PASTE, null)
        set(noteToPaste) { Hawk.put(NOTE_TO_PASTE, noteToPaste) }

    var showBetaData: Boolean
        get() = Hawk.get(SHOW_BETA_DATA, false)
        set(showBeta) { Hawk.put(SHOW_BETA_DATA, showBeta) }

    /**
     * When nothing is stored, the default is true only if the current app language is English.
     */
    var qaSectionVisible: Boolean
        get() = Hawk.get(
            QA_SECTION_VISIBLE,
            IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code == IFabLanguage.ENGLISH.langCode
        )
        set(qaVisible) { Hawk.put(QA_SECTION_VISIBLE, qaVisible) }

    val qaWeeklyVisible: Boolean
        get() = Hawk.get(QA_WEEKLY_VISIBLE, false)

    @Deprecated("currently used only english Q&A")
    var qaAllowedToEnglishQuestions: Boolean
        get() {
            // In English this is always true, whatever is stored. Other languages use the stored
            // flag, which defaults to true.
            return IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code == IFabLanguage.ENGLISH.langCode ||
                Hawk.get(QA_ALLOWED_TO_ENGLISH_QUESTIONS, true)
        }
        set(qaAllow) { Hawk.put(QA_ALLOWED_TO_ENGLISH_QUESTIONS, qaAllow) }

    var lastReaderPage: ReaderPage?
        get() = Hawk.get(LAST_READER_PAGE, null)
        set(lastReaderPage) { Hawk.put(LAST_READER_PAGE, lastReaderPage) }

    var latestVersion: Int
        get() = Hawk.get(LATEST_LAW_VERSION, LawVersion.nullObject().version)
        set(latestLawVersion) { Hawk.put(LATEST_LAW_VERSION, latestLawVersion) }

    @Deprecated("use selected LawVersion from entity")
    var oldLawVersion: com.lanrifen.model.LawVersion?
        get() = Hawk.get(CURRENT_LAW_VERSION_DATA, null)
        set(currentLawVersion) { Hawk.put(CURRENT_LAW_VERSION_DATA, currentLawVersion) }

    /**
     * The theme is stored by enum name. valueOf throws if the stored string matches no
     * AppearanceMode constant.
     */
    var currentTheme: AppearanceMode
        get() = AppearanceMode.valueOf(
            Hawk.get(APP_THEME, "DARK")
        )
        set(theme) { Hawk.put(APP_THEME, theme.name) }

    /**
     * The value is in sp, with a default of 16, and NumberSpan reads it to size list margins.
     */
    var currentReaderTextSize: Float
        get() = Hawk.get(READER_TEXT_SIZE, 16f)
        set(readerTextSize) { Hawk.put(READER_TEXT_SIZE, readerTextSize) }

    var neverShowFeedback: Boolean
        get() = Hawk.get(NEVER_SHOW_FEEDBACK_FORM, false)
        set(value) { Hawk.put(NEVER_SHOW_FEEDBACK_FORM, value) }

    /**
     * neverShowFeedback overrides this flag. The setter writes only the flag itself, so the getter
     * can return false right after it is set to true.
     */
    var shouldShowFeedback: Boolean
        get() = Hawk.get(SHOULD_SHOW_FEEDBACK_FORM, false) && !neverShowFeedback
        set(value) { Hawk.put(SHOULD_SHOW_FEEDBACK_FORM, value) }

    /**
     * The map links a language key to a deadline in epoch millis. A missing key or 0, which marks
     * dismissal, gives false. Any other value gives true once the deadline has passed.
     */
    fun shouldShowLawUpdateInfo(language: LawLanguage): Boolean {
        val deadlines: MutableMap<String, Long> = Hawk.get(LAW_UPDATES_DEADLINE, LinkedHashMap())
        val deadline = deadlines[language.provideUpdateLangKey()] ?: return false
        return deadline > 0L && DateTime(deadline).isBeforeNow
    }

    fun addLawUpdateInfoForLang(language: LawLanguage) {
        val hawkTimers: MutableMap<String, Long> = Hawk.get(LAW_UPDATES_DEADLINE, LinkedHashMap())
        // An existing entry, including a 0 left by removal, is never overwritten, so dismissed
        // info is not re-armed for that language.
        if (hawkTimers.containsKey(language.provideUpdateLangKey())) return

        // The deadline is 08:00:00.000 on the day after the modification date, in that DateTime's
        // zone. A change made at 15:30 shows at 08:00 the next day.
        val showTimer = language.modificationDate
            .plusDays(1)
            .withTime(8, 0, 0, 0)
        hawkTimers[language.provideUpdateLangKey()] = showTimer.millis
        Hawk.put(LAW_UPDATES_DEADLINE, hawkTimers)
    }

    fun removeLawUpdateInfoByLang(language: LawLanguage) {
        val hawkTimers: MutableMap<String, Long> = Hawk.get(LAW_UPDATES_DEADLINE, LinkedHashMap())
        // The entry is set to 0 instead of being removed, so that addLawUpdateInfoForLang keeps
        // skipping it.
        hawkTimers[language.provideUpdateLangKey()] = 0L
        Hawk.put(LAW_UPDATES_DEADLINE, hawkTimers)
    }

    var requiredCountAppRuns: Int
        get() = Hawk.get(REQUIRED_COUNT_APP_RUN, 10)
        set(value) { Hawk.put(REQUIRED_COUNT_APP_RUN, value) }

    /**
     * Reaching the required count (default 10) marks every home screen as visited and resets the
     * counter to 0. With 9 stored, the next ON_START writes 10, which triggers the reset.
     */
    var counterAppRuns: Int
        get() = Hawk.get(COUNTER_APP_RUN, 0)
        set(value) {
            if (value >= requiredCountAppRuns) {
                visitedHomeScreens = HashSet(IFabHomeScreens.values().asList())
                Hawk.put(COUNTER_APP_RUN, 0)
            } else {
                Hawk.put(COUNTER_APP_RUN, value)
            }
        }

    var visitedHomeScreens: HashSet<IFabHomeScreens>
        get() = Hawk.get(VISITED_SCREENS, HashSet())
        set(value) {
            // Feedback is requested only when the set moves from incomplete to complete, judged by
            // size against the stored set read before the write.
            if (visitedHomeScreens.size != IFabHomeScreens.values().size &&
                value.size == IFabHomeScreens.values().size
            ) {
                shouldShowFeedback = true
            }
            Hawk.put(VISITED_SCREENS, value)
        }

    /**
     * The changed set must go back through the setter. That is the only way it is saved, and it
     * also runs the feedback check.
     */
    fun addVisitedScreen(screen: IFabHomeScreens) {
        val visited = visitedHomeScreens
        visited.add(screen)
        visitedHomeScreens = visited
    }

    var shownOnbordings: HashSet<IFabOnbording>
        get() = Hawk.get(VISITED_ONBORDING_DIALOG, HashSet())
        set(value) { Hawk.put(VISITED_ONBORDING_DIALOG, value) }

    /**
     * Mutating a copy without assigning it back would not persist; the setter's Hawk.put stores
     * it.
     */
    fun markOnbordingAsShown(onbording: IFabOnbording) {
        val shown = shownOnbordings
        shown.add(onbording)
        shownOnbordings = shown
    }

    fun shouldShowOnbording(onbording: IFabOnbording): Boolean {
        return !shownOnbordings.contains(onbording)
    }

    /**
     * Clears all Hawk storage, not only these keys, so every property falls back to its default.
     */
    fun flush() {
        Hawk.deleteAll()
    }
}
