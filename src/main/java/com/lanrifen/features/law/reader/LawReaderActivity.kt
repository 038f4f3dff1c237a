/*
 * Shows the law sections in a swipeable pager and routes toolbar actions and results from child
 * screens back into that pager. onCreate reads the display mode, the preselected page and the
 * home-screen flag from the launch intent, then hands view setup to SetupViewsState. Later
 * changes, such as a newly saved note, also go through setState. The toolbar's menu items and
 * subtitle are recomputed in onPrepareOptionsMenu from whichever lawsAdapter item the pager is
 * showing. Results arrive in onActivityResult, keyed by the RC_ request codes, and either move the
 * pager via lawsAdapter.findIndexFor or update adapter state in place.
 */
package com.lanrifen.features.law.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoContentBinding
import com.lanrifen.databinding.TemplateReaderDrawerActivityBinding
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.law.reader.note.SectionNotesActivity
import com.lanrifen.features.law.reader.question.SectionQuestionsActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.features.law.reader.state.SetupViewsState
import com.lanrifen.features.law.reader.state.note.NoteInsertNewState
import com.lanrifen.features.law.reader.ui.LawSectionsAdapter
import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.StaticPage
import com.lanrifen.ui.dialog.IFabSnackbar
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.ui.list.ListItem
import com.lanrifen.util.HawkManager

class LawReaderActivity :
    IFabStateableActivity<AbstractLawSectionActivityState, LawReaderActivity, ActivityNoContentBinding, TemplateReaderDrawerActivityBinding>() {

    companion object {

        /**
         * Intent extra keys written by intent() and read back in onCreate.
         */
        const val EXTRA_DISPLAY_MODE = "LawReaderActivity:EXTRA_DISPLAY_MODE"
        const val EXTRA_READER_PAGE = "LawReaderActivity:EXTRA_READER_PAGE"

        /**
         * The default for preselectedReaderPage is a Kotlin default argument, so
         * HawkManager.lastReaderPage is read again on every call that omits it, not once.
         */
        fun intent(
            context: Context,
            preselectedReaderPage: ReaderPage? = HawkManager.lastReaderPage,
            displayMode: ChangelogDisplayMode = ChangelogDisplayMode.NORMAL_MODE
        ): Intent = Intent(context, LawReaderActivity::class.java).apply {
            // onCreate casts this extra to a non-null ChangelogDisplayMode, so a launching intent
            // needs it; intent() always sets it, NORMAL_MODE by default.
            putExtra(EXTRA_DISPLAY_MODE, displayMode)
            // May be null; onCreate reads it back with a nullable cast.
            putExtra(EXTRA_READER_PAGE, preselectedReaderPage)
        }

        /**
         * Request codes matched in onActivityResult; whichever screen launches a child for a
         * result must pass the same code for its branch to run.
         */
        const val RC_CHOOSE_FAV_FOLDERS = 201
        const val RC_NOTES_LIST = 202
        const val RC_NOTE_EDITOR = 203
        const val RC_SECTION_QUESTIONS = 204
        const val RC_SECTION_SEARCH = 205
    }

    /**
     * Laws listing adapter.
     */
    var lawsAdapter: LawSectionsAdapter = LawSectionsAdapter()

    /**
     * List of chapter ids that support the progress bar.
     */
    var lawChaptersIdsSupportedProgressBar: MutableList<Long> = arrayListOf()

    /**
     * Display mode that will be used on the laws screen. See [ChangelogDisplayMode] for more info.
     */
    var defaultDisplayMode: ChangelogDisplayMode = ChangelogDisplayMode.NORMAL_MODE

    /**
     * Page to open first, may be null.
     */
    var preselectedPage: ReaderPage? = null

    /**
     * True when the screen was opened from the home screen; the toolbar then shows the home button as back action.
     */
    private var isOpenedFromMainScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultDisplayMode =
            intent.getSerializableExtra(EXTRA_DISPLAY_MODE) as ChangelogDisplayMode
        preselectedPage = intent.getSerializableExtra(EXTRA_READER_PAGE) as ReaderPage?
        isOpenedFromMainScreen = intent.getBooleanExtra("isDrawerOpenedFromHomeScreen", false)

        // The intent fields are assigned before this call; the setup state receives only the
        // home-screen flag directly.
        setState(SetupViewsState(isOpenedFromMainScreen))
        // The reader onboarding appears only once, as showOnlyOnce says.
        IFabOnbording.LAW_READER.showOnlyOnce(this)
        // Records this screen in HawkManager's visited-screen list each time the activity is
        // created.
        HawkManager.addVisitedScreen(IFabHomeScreens.LAWS_OF_THE_GAME)
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        // Opened from the home screen, the toolbar uses the home button as back action; otherwise
        // it uses the plain back action.
        if (isOpenedFromMainScreen) {
            toolbar.showHomeButtonAsBackAction()
        } else {
            toolbar.showBackAction()
        }
        // The title stays empty because onPrepareOptionsMenu puts the section or page name in
        // toolbarSubtitle.
        toolbar.title = ""
        toolbar.optionsMenu = R.menu.menu_law_reader
    }

    /**
     * Handled items return true; any other id goes to the superclass, which decides the result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notes -> openNotes()
            R.id.action_questions_and_answers -> openQuestionsAndAnswers()
            R.id.action_search -> openSearch()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Open global search screen. Once the user finish the search it will select the appropriate section.
     */
    private fun openSearch() {
        // The picked section comes back through the RC_SECTION_SEARCH branch of onActivityResult,
        // which moves the pager to it.
        startActivityForResult(LawSearchActivity.intent(this, true), RC_SECTION_SEARCH)
    }

    /**
     * Open the notes screen for the current section, or an onboarding dialog if it has no notes.
     */
    private fun openNotes() {
        // getOrNull gives null when the pager index lies outside the adapter's items, for example
        // while the adapter is still empty.
        val currentSection: ListItem? =
            lawsAdapter.items.getOrNull(templateBinding.sectionsViewPager.currentItem)

        // No item yet if the adapter is not filled
        if (currentSection != null) {
            // If we dont have any note for given section then show onboarding dialog
            if (currentSection is LawSection && !lawsAdapter.hasCommentNoteForCategory(currentSection.lawCategoryId)) {
                // Returning here keeps the notes screen closed for a section without notes; the
                // dialog shows in its place.
                IFabOnbording.EMPTY_NOTES.showDialog(this)
                return
            }

            if (currentSection is LawSection) {
                // Started without a request code, so this launch never reaches the RC_NOTES_LIST
                // branch of onActivityResult.
                startActivity(SectionNotesActivity.intent(this, currentSection))
            }
        }
    }

    /**
     * Open questions and answers for the current section.
     */
    private fun openQuestionsAndAnswers() {
        val currentSection: ListItem? =
            lawsAdapter.items.getOrNull(templateBinding.sectionsViewPager.currentItem)

        // A StaticPage, or no item at all, opens nothing.
        if (currentSection != null && currentSection is LawSection) {
            startActivityForResult(SectionQuestionsActivity.intent(this, currentSection), RC_SECTION_QUESTIONS)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val currentSection: ListItem? =
            lawsAdapter.items.getOrNull(templateBinding.sectionsViewPager.currentItem)

        // No item yet if the adapter is not filled
        if (currentSection != null) {
            // Only LawSection and StaticPage change the menu; any other item type leaves
            // visibility and subtitle as they were.
            if (currentSection is LawSection) {
                menu.findItem(R.id.action_notes).isVisible = true
                menu.findItem(R.id.action_questions_and_answers).isVisible =
                    shouldDisplayQAToolbarMenu(currentSection)
                // Can be null when no chapter in lawsAdapter.chapters matches the section's
                // chapter id.
                templateBinding.toolbarSubtitle.text = provideTitleForSection(currentSection)
            } else if (currentSection is StaticPage) {
                menu.findItem(R.id.action_notes).isVisible = false
                menu.findItem(R.id.action_questions_and_answers).isVisible = false
                templateBinding.toolbarSubtitle.text = currentSection.title
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Provide toolbar subtitle for given [lawSection]
     */
    private fun provideTitleForSection(lawSection: LawSection): String? {
        // Takes the first chapter whose id equals the section's lawChapterId, then its display
        // title.
        return lawsAdapter.chapters.firstOrNull { it.id == lawSection.lawChapterId }
            ?.provideDisplayTitle()
    }

    /**
     * Return true if the questions and answers section is enabled and the category of given [lawSection] has questions
     */
    private fun shouldDisplayQAToolbarMenu(lawSection: LawSection): Boolean {
        // Both the global setting and the category must allow it: with qaSectionVisible false, the
        // item stays hidden even if the category has questions.
        return HawkManager.qaSectionVisible && lawsAdapter.hasQuestionForCategory(lawSection.lawCategoryId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker returns the section it edited and whether any favourite folder still holds
        // it.
        if (requestCode == RC_CHOOSE_FAV_FOLDERS && resultCode == Activity.RESULT_OK && data != null) {
            val lawSection =
                data.getSerializableExtra("FoldersPickerActivity:EXTRA_LAW_SECTION") as LawSection

            // The snackbar is shown before the adapter is updated and is anchored on the sections
            // diff button.
            IFabSnackbar.make(templateBinding.ifabSectionsDiffBtn, R.string.message_fav_saved).show()
            val hasAtLeastOneFavFolder =
                data.getBooleanExtra("FoldersPickerActivity:EXTRA_HAS_AT_LEAST_ONE_FOLDER", false)

            // Update the favourite state without recreating the adapter.
            if (hasAtLeastOneFavFolder) {
                // Adding or removing the category id flips the favourite mark; refreshItem then
                // redraws just that section instead of rebuilding the list.
                lawsAdapter.favCategoryIds.add(lawSection.lawCategoryId)
            } else {
                lawsAdapter.favCategoryIds.remove(lawSection.lawCategoryId)
            }
            lawsAdapter.refreshItem(lawSection)

        } else if (requestCode == RC_NOTES_LIST && resultCode == NoteDetailsActivity.RESULT_GO_TO_LAWS && data != null) {
            // Jump to the section of the note
            val note = data.getSerializableExtra("NoteDetailsActivity:EXTRA_NOTE_DATA") as LawNote
            // Jumps to the note's section by its category and chapter ids, both read from the
            // returned LawNote.
            templateBinding.sectionsViewPager.setCurrentItem(
                lawsAdapter.findIndexFor(
                    note.lawCategoryId,
                    note.lawChapterId
                )
            )
        } else if (requestCode == RC_NOTE_EDITOR && resultCode == Activity.RESULT_OK && data != null) {
            // New note
            val note = data.getSerializableExtra("NoteEditorActivity:EXTRA_LAW_NOTE_DATA") as LawNote
            // Update state
            setState(NoteInsertNewState(note))
        } else if (requestCode == RC_SECTION_QUESTIONS && resultCode == Activity.RESULT_OK && data != null) {
            // A missing id falls back to 0L, which goes to findIndexFor unchanged.
            val lawChapterId = data.getLongExtra("SectionNotesActivity:EXTRA_LAW_CHAPTER_ID", 0L)
            val lawCategoryId = data.getLongExtra("SectionNotesActivity:EXTRA_LAW_CATEGORY_ID", 0L)

            // The second argument asks the pager to animate to the section.
            templateBinding.sectionsViewPager.setCurrentItem(
                lawsAdapter.findIndexFor(lawCategoryId, lawChapterId),
                true
            )
        } else if (requestCode == RC_SECTION_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            // Same jump as the questions result, but the ids are read from the search screen's
            // keys.
            val lawChapterId =
                data.getLongExtra("LawSearchActivity:EXTRA_LAW_CHAPTER_ID", 0L)
            val lawCategoryId =
                data.getLongExtra("LawSearchActivity:EXTRA_LAW_CATEGORY_ID", 0L)
            templateBinding.sectionsViewPager.setCurrentItem(
                lawsAdapter.findIndexFor(lawCategoryId, lawChapterId),
                true
            )
        } else {
            // Any unmatched code, a cancelled result or a null data intent goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * String resource used as this screen's analytics name.
     */
    override fun provideScreenNameForAnalytics(): Int {
        return R.string.analytics_screen_sections
    }
}
