/*
 * Lists the user's notes and lets them narrow the list through a separate filter screen. The
 * fragment holds the current NotesFilter and passes it into each state it sets: SetupViewsState
 * when the view is created, and PopulateNotesState when a filter result or a return from note
 * details arrives. The toolbar filter action launches NotesFilterActivity with that filter, and
 * the menu icon shows its active form whenever the filter is on.
 */
package com.lanrifen.features.notes.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.lanrifen.R
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.databinding.FragmentNotesBinding
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.features.notes.filter.NotesFilterActivity
import com.lanrifen.features.notes.list.state.AbstractNotesFragmentState
import com.lanrifen.features.notes.list.state.PopulateNotesState
import com.lanrifen.features.notes.list.state.SetupViewsState
import com.lanrifen.features.notes.list.ui.LawNotesAdapter
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class NotesFragment :
        IFabStateableFragment<AbstractNotesFragmentState, NotesFragment,
                FragmentNotesBinding, FragmentNoTemplateBinding>() {

    /**
     * Replaced wholesale when the filter screen returns OK; a state holds the instance it was
     * given, so a new state is set after each replacement.
     */
    var filter: NotesFilter = NotesFilter()

    val notesAdapter = LawNotesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onPrepareOptionsMenu runs and can swap the filter icon.
        setHasOptionsMenu(true)
        setState(SetupViewsState(filter))
        HawkManager.addVisitedScreen(IFabHomeScreens.USER_NOTES)
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_my_notes)
        toolbar.optionsMenu = R.menu.menu_filter_folders
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_filter -> {
            // The result comes back through onActivityResult under RC_NOTES_FILTER.
            startActivityForResult(NotesFilterActivity.intent(requireContext(), filter), RC_NOTES_FILTER)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (filter.turnedOff()) {
            menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_toolbar_filter)
        } else {
            menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_toolbar_filter_active)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A cancelled result or missing data falls through to the super call and leaves the
            // filter unchanged.
            requestCode == RC_NOTES_FILTER && Activity.RESULT_OK == resultCode && data != null -> {
                // The key must match what the filter screen writes; the cast throws if the extra
                // is absent or of another type.
                filter = data.getSerializableExtra("FoldersPickerActivity:EXTRA_NOTES_FILTER") as NotesFilter
                setState(PopulateNotesState(filter))
            }
            // when return from  note details
            requestCode == RC_NOTE_DETAILS -> setState(PopulateNotesState(filter))
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun provideScreenNameForAnalytics(): Int = R.string.analytics_screen_my_notes

    companion object {
        /**
         * The two request codes are distinct so onActivityResult can tell which screen returned.
         */
        const val RC_NOTES_FILTER = 130
        const val RC_NOTE_DETAILS = 131
    }
}
