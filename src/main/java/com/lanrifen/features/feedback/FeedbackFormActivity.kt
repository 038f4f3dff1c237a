package com.lanrifen.features.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivityFeedbackFormBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.feedback.state.AbstractFeedbackActivityState
import com.lanrifen.features.feedback.state.PrepareFeedbackFormState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class FeedbackFormActivity : IFabStateableActivity<
        AbstractFeedbackActivityState,
        FeedbackFormActivity,
        ActivityFeedbackFormBinding,
        TemplateActivityBinding>() {

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, FeedbackFormActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening the form resets the run counter, the visited screens and the pending flag, so the
        // prompt can come again after the next required app runs.
        HawkManager.counterAppRuns = 0
        HawkManager.visitedHomeScreens = HashSet()
        HawkManager.shouldShowFeedback = false
        setState(PrepareFeedbackFormState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.setTitle(R.string.title_feedback)
        toolbar.showCloseAction()
    }

    /**
     * Leaving with back waits 10 runs, fewer than the 15 set by the remind-later button.
     */
    override fun onBackPressed() {
        // Ask for feedback again after this many app runs
        HawkManager.requiredCountAppRuns = 10
        super.onBackPressed()
    }
}
