/*
 * Shared helpers for tutorial states that show text in the language the user picked as main, not
 * the device language. They fetch strings through a context localized to that language's code.
 */
package com.lanrifen.features.tutorial.language.state

import androidx.annotation.StringRes
import com.lanrifen.R
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.features.tutorial.language.domain.LanguageInitStep
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.infrastructure.state.ActivityState
import com.lanrifen.util.DialogHelper
import com.lanrifen.util.spannable.SpannableUtil

abstract class AbstractLanguageTutorialActivityState : ActivityState<LanguageTutorialActivity>() {

    /**
     * With withAnimation, the TextSwitchers animate to the new text through setText; without it,
     * setCurrentText swaps the text instantly. The header and message are both replaced every
     * time, and the step is then recorded on the adapter.
     */
    fun updateStep(step: LanguageInitStep, withAnimation: Boolean = true) {
        val context = LocaleHelper.setLocale(stateContext, stateContext.languageAdapter.selectedMainLanguage.code)
        val message = context.getString(step.labelTextRes)
        val text = SpannableUtil.createClickableText(stateContext, message)
        if (withAnimation) {
            stateContext.contentBinding.lawTutorialHeaderTextSwitcher.setText(context.getString(R.string.tutorial_header_init_language))
            stateContext.contentBinding.lawTutorialMessageTextSwitcher.setText(text)
        } else {
            stateContext.contentBinding.lawTutorialHeaderTextSwitcher.setCurrentText(context.getString(R.string.tutorial_header_init_language))
            stateContext.contentBinding.lawTutorialMessageTextSwitcher.setCurrentText(text)
        }
        stateContext.languageAdapter.step = step
    }

    /**
     * The default message asks the user to turn on the internet; callers may pass another string
     * resource, which is still resolved in the main language.
     */
    fun openOfflineDialog(@StringRes message: Int = R.string.error_msg_you_need_to_turn_on_the_internet) {
        val context = LocaleHelper.setLocale(stateContext, stateContext.languageAdapter.selectedMainLanguage.code)
        val messageHtml = context.getString(message)
        DialogHelper.showWindow(stateContext, messageHtml, R.drawable.ic_popup_wifi_no_connection)
    }

}
