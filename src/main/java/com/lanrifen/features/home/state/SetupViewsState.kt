/*
 * Home-screen state that fills in the version year, shows or hides the Q&A section and wires three
 * buttons once the state is applied. Each button's clicks are throttled before they open the law
 * reader activity or make the law changes or Q&A screen the root fragment. For the two fragment
 * screens, the matching bottom navigation item is also selected.
 */
package com.lanrifen.features.home.state

import androidx.fragment.app.FragmentManager

import com.lanrifen.R
import com.lanrifen.databinding.TemplateBottomNavActivityBinding
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.changelog.LawChangesFragment
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.infrastructure.extension.visible
import com.lanrifen.infrastructure.fragment.FragmentTransition
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class SetupViewsState(private val isQaVisible: Boolean) : AbstractHomeFragmentState() {

    override fun onAppliedState(stateContext: HomeFragment) {
        super.onAppliedState(stateContext)

        setupViews()
    }

    private fun setupViews() {
        stateContext.contentBinding.fragmentHomeLawsOfGameVersionTv.text = stateContext.currentLang.versionYear

        stateContext.contentBinding.fragmentHomeQaSectionLayout.visible(isQaVisible)

        // throttleFirst passes the first click and drops the rest within one second. For example,
        // taps at 0 ms and 400 ms open the reader once, and a tap at 1200 ms opens it again.
        RxView.clicks(stateContext.contentBinding.fragmentHomeReadLawsBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openLawsReader()
            }

        RxView.clicks(stateContext.contentBinding.fragmentHomeLawChangesBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToLawChanges()
            }

        RxView.clicks(stateContext.contentBinding.fragmentHomeQaBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToQuestionsAndAnswers()
            }
    }

    private fun openLawsReader() {
        val intent = LawReaderActivity.intent(stateContext.requireContext())
        // Tells the reader that it was opened from the home screen.
        intent.putExtra("isDrawerOpenedFromHomeScreen", true)
        stateContext.startActivity(intent)
    }

    private fun goToLawChanges() {
        // Pops every back stack entry synchronously before the replace, so the new fragment is
        // left as the only screen. activity!! throws if the fragment is detached.
        stateContext.activity!!.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The cast below requires the host to be an IFabActivity whose template is the bottom
        // navigation binding. Selecting the tab keeps the bar in step with the replaced fragment.
        stateContext.replaceFragment(LawChangesFragment::class.java, transition = FragmentTransition.FADE)

        (stateContext.requireActivity() as IFabActivity<*, *, TemplateBottomNavActivityBinding>).templateBinding.ifabBottomNavigationMenu
            .setItemSelected(R.id.bottomNavChanges)
    }

    private fun goToQuestionsAndAnswers() {
        stateContext.activity!!.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        stateContext.replaceFragment(QuestionsFragment::class.java, transition = FragmentTransition.FADE)

        (stateContext.requireActivity() as IFabActivity<*, *, TemplateBottomNavActivityBinding>).templateBinding.ifabBottomNavigationMenu
            .setItemSelected(R.id.bottomNavQuestionsAndAnswers)
    }
}
