/*
 * Screen that lists the comment notes for one law section. intent() puts the section's law version
 * id and category id into the Intent. onCreate reads them back and passes them, with the current
 * language code, to PopulateNotesState, which fills the list. The toolbar offers back navigation
 * under a fixed title.
 */
package com.lanrifen.features.law.reader.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivitySectionNotesBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.law.reader.note.state.AbstractSectionNotesActivityState
import com.lanrifen.features.law.reader.note.state.PopulateNotesState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawSection
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class SectionNotesActivity : IFabStateableActivity<AbstractSectionNotesActivityState,
        SectionNotesActivity, ActivitySectionNotesBinding, TemplateActivityBinding>() {

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.title = getString(R.string.title_section_notes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only this object's code is used below, as the language code for the note queries.
        val currentLaw = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

        // A missing extra reads as 0, and that 0 is passed on to the state unchanged as an id.
        val lawVersionId = intent.getLongExtra(EXTRA_LAW_VERSION_ID, 0)
        val lawCategoryId = intent.getLongExtra(EXTRA_LAW_CATEGORY_ID, 0)

        setState(PopulateNotesState(lawVersionId, lawCategoryId, currentLaw.code))
    }

    companion object {
        const val EXTRA_LAW_VERSION_ID = "SectionNotesActivity:EXTRA_LAW_VERSION_ID"
        const val EXTRA_LAW_CATEGORY_ID = "SectionNotesActivity:EXTRA_LAW_CATEGORY_ID"

        fun intent(context: Context, lawSection: LawSection): Intent {
            return Intent(context, SectionNotesActivity::class.java).apply {
                putExtra(EXTRA_LAW_VERSION_ID, lawSection.lawVersionId)
                putExtra(EXTRA_LAW_CATEGORY_ID, lawSection.lawCategoryId)
            }
        }
    }
}
