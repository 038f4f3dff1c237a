/*
 * Sets the two badges on the bottom navigation. The Q&A tab badge shows while any question is
 * stored as unread. The More tab badge shows while the current law language has an update
 * available. currentLanguage is read once, when the state object is created, not when it is
 * applied.
 */
package com.lanrifen.features.main.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.main.MainActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.QuestionDao

class RefreshNavigationBadgesState: AbstractMainActivityState() {

    private val currentLanguage : LawLanguage =
        IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
    private val questionDao : QuestionDao =
        IFABApp.daggerComponent.database.questionDao()

    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        refreshBadges()
    }

    private fun refreshBadges() {
        // All unread questions are loaded only to test for emptiness; no unread question dismisses
        // the badge.
        if (questionDao.findAllQuestionsWithReadState(false).isEmpty())
            stateContext.templateBinding.ifabBottomNavigationMenu
                .dismissBadge(R.id.bottomNavQuestionsAndAnswers)
        else
            stateContext.templateBinding.ifabBottomNavigationMenu
                .showBadge(R.id.bottomNavQuestionsAndAnswers)

        if (currentLanguage.isAvailableUpdate())
            stateContext.templateBinding.ifabBottomNavigationMenu
                .showBadge(R.id.bottomNavMore)
        else
            stateContext.templateBinding.ifabBottomNavigationMenu
                .dismissBadge(R.id.bottomNavMore)
    }
}
