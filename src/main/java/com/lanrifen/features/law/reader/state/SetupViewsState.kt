/*
 * Prepares the law reader screen's views when this state is applied, then hands control to
 * LoadLocalLawSections. The state registers itself on the pager adapter as note listener and
 * explanation listener, so actions inside pages come back here. They are then routed to other
 * reader states through setState, or to the folder picker and note editor through
 * startActivityForResult. It sizes the chapters drawer, prepares the changelog toggle button,
 * throttles the menu buttons, and shows the scroll-hidden bars again whenever the screen is
 * tapped. The order in onAppliedState matters: views and listeners are ready before section
 * loading starts.
 */
package com.lanrifen.features.law.reader.state

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.lanrifen.R
import com.lanrifen.base.ExplanationClickListener
import com.lanrifen.base.NoteListener
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.favorite.picker.FoldersPickerActivity
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuMoveToSelected
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuSelectCurrentItemState
import com.lanrifen.features.law.reader.state.note.NoteDetailsState
import com.lanrifen.features.law.reader.state.note.NoteInsertHighliteState
import com.lanrifen.features.law.reader.state.note.NoteRemoveState
import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.NoteType
import com.lanrifen.ui.dialog.IFabSnackbar
import com.lanrifen.util.HawkManager
import com.lanrifen.util.behavior.HideBottomViewOnScrollBehavior
import com.lanrifen.util.behavior.HideTopViewOnScrollBehavior
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

/**
 * isOpenedFromMainScreen decides whether the chapters drawer opens as soon as the reader appears.
 */
class SetupViewsState(private val isOpenedFromMainScreen: Boolean) :
  AbstractLawSectionActivityState(), NoteListener, ExplanationClickListener {

  override fun onAppliedState(stateContext: LawReaderActivity) {
    super.onAppliedState(stateContext)

    setupChaptersMenuWidth()
    setupReaderPager()
    prepareFab(stateContext.defaultDisplayMode)
    setupClickListeners()

    if (isOpenedFromMainScreen) {
      // This one-shot flag clears the preselected page and is reset at once, so only the next
      // entry from the main screen drops the preselection.
      if (C.MenuHelper.shouldMenuBeOpenWithDefaultPreselectedScreen) {
        stateContext.preselectedPage = null
        C.MenuHelper.shouldMenuBeOpenWithDefaultPreselectedScreen = false
      }
      stateContext.templateBinding.ifabDrawerLayout.openDrawer(Gravity.START)
    }

    // Set last so that loading begins only after the adapter, listeners and buttons are in place.
    stateContext.setState(LoadLocalLawSections())
  }

  /**
   * Makes the chapters drawer exactly as wide as the display; for example, a 1080-pixel-wide
   * screen gives a 1080-pixel menu. Reassigning layoutParams is what applies the new width.
   */
  private fun setupChaptersMenuWidth() {
    val displayMetrics = DisplayMetrics()
    val chapterParams = stateContext.templateBinding.ifabMenuLayout.layoutParams as androidx.drawerlayout.widget.DrawerLayout.LayoutParams
    stateContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
    stateContext.templateBinding.ifabMenuLayout.apply {
      chapterParams.width = displayMetrics.widthPixels
      layoutParams = chapterParams
    }
  }

  /**
   * Listeners are attached to the adapter before it is set on the pager, and the pager starts
   * hidden.
   */
  private fun setupReaderPager() {
    stateContext.lawsAdapter.apply {
      noteListener = this@SetupViewsState
      explanation = this@SetupViewsState
    }
    stateContext.templateBinding.sectionsViewPager.hide()
    stateContext.templateBinding.sectionsViewPager.adapter = stateContext.lawsAdapter
    stateContext.templateBinding.sectionsViewPager.apply {
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // Every page change switches state so the chapters menu can mark the section now on
          // screen.
          stateContext.setState(ChaptersMenuSelectCurrentItemState())
        }
      })
    }
  }

  private fun setupClickListeners() {
    // Consume touches so they don't reach the views underneath
    stateContext.templateBinding.ifabMenuLayout.setOnTouchListener { v, event -> true }
    stateContext.templateBinding.ifabSectionBottomMenu.setOnTouchListener { v, event -> true }

    // throttleFirst passes the first click and drops any further clicks within one second, so a
    // quick double tap opens the drawer only once.
    RxView.clicks(stateContext.templateBinding.ifabSectionsMenuBtn).throttleFirst(1, TimeUnit.SECONDS)
      .subscribe { stateContext.templateBinding.ifabDrawerLayout.openDrawer(Gravity.START) }

    RxView.clicks(stateContext.templateBinding.ifabMenuCloseBtn).throttleFirst(1, TimeUnit.SECONDS)
      .subscribe { stateContext.templateBinding.ifabDrawerLayout.closeDrawer(Gravity.START) }

    RxView.clicks(stateContext.templateBinding.ifabMenuAimBtn).throttleFirst(1, TimeUnit.SECONDS)
      .subscribe { stateContext.setState(ChaptersMenuMoveToSelected()) }
  }

  /**
   * The diff layout's hide behaviour gets an extra offset of minus its own height; for example, a
   * 56-pixel layout gets -56. The button's icon and activated flag mirror the starting mode, and
   * the flag is true only in DIFF_MODE.
   */
  private fun prepareFab(currentDisplayMode: ChangelogDisplayMode) {
    val coordinateParams = stateContext.templateBinding.ifabSectionsDiffLayout.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
    val bottomBarHideBehavior = coordinateParams.behavior as HideBottomViewOnScrollBehavior<View>
    bottomBarHideBehavior.setAdditionalHiddenOffsetY(stateContext.templateBinding.ifabSectionsDiffLayout,
      coordinateParams.height * -1)

    stateContext.templateBinding.ifabSectionsDiffBtn.setImageResource(currentDisplayMode.image)
    stateContext.templateBinding.ifabSectionsDiffBtn.isActivated = (currentDisplayMode == ChangelogDisplayMode.DIFF_MODE)
    stateContext.templateBinding.ifabSectionsDiffBtn.setOnClickListener { onToggleChangelogMode() }

    stateContext.templateBinding.ifabSectionsDiffBtn.hide()
  }

  /**
   * Acts on the item at the pager's current position. getOrNull yields null for an out-of-range
   * index, and the as? cast skips items that are not LawSection; in both cases nothing is toggled.
   */
  private fun onToggleChangelogMode() {
    val i = stateContext.templateBinding.sectionsViewPager.currentItem
    stateContext.lawsAdapter.items.getOrNull(i)?.let { item ->
      (item as? LawSection)?.let { sectionItem ->
        val mode = sectionItem.toggleDisplayChangeLogMode()
        stateContext.templateBinding.ifabSectionsDiffBtn.isActivated = (mode == ChangelogDisplayMode.DIFF_MODE)
        stateContext.templateBinding.ifabSectionsDiffBtn.setImageResource(mode.image)
        // Redraws every page so that the section renders in its new mode.
        stateContext.lawsAdapter.notifyDataSetChanged()

        stateContext.sendAnalyticsEvent(R.string.event_event_show_changes)
      }
    }
    // Runs whether or not a section was toggled.
    IFabOnbording.LAW_CHANGES.showOnlyOnce(stateContext)
  }

  /**
   * Explanation taps inside a page open ExplanationDetailsState with the tapped text.
   */
  override fun onExplanationClick(explanationText: String) {
    stateContext.setState(ExplanationDetailsState(explanationText))
  }

  override fun onAddOrRemoveLawFromFav(lawSection: LawSection) {
    val intent = FoldersPickerActivity.intent(stateContext, lawSection)
    // The request code RC_CHOOSE_FAV_FOLDERS tells the activity's result handling that this came
    // from the folder picker.
    stateContext.startActivityForResult(intent , LawReaderActivity.RC_CHOOSE_FAV_FOLDERS)
  }

  override fun onOpenNote(lawSection: LawSection, note: LawNote) {
    stateContext.setState(NoteDetailsState(lawSection, note))
  }

  override fun onDeleteNote(lawSection: LawSection, note: LawNote) {
    stateContext.setState(NoteRemoveState(lawSection, note))
  }

  /**
   * Highlights are inserted through a reader state without leaving the screen. Every other note
   * type opens the editor activity instead.
   */
  override fun onAddNote(lawSection: LawSection,  note: LawNote) {
    when(note.type) {
      NoteType.HIGHLIGHT -> stateContext.setState(NoteInsertHighliteState(lawSection, note))
      else               -> {
        val intent = NoteEditorActivity.intent(stateContext, note)
        // Shares request code RC_NOTE_EDITOR with onNotePaste, so both results look the same.
        stateContext.startActivityForResult(intent, LawReaderActivity.RC_NOTE_EDITOR)
      }
    }
  }

  /**
   * The safe cast skips the clipboard if the service is missing. The text is also kept in
   * HawkManager.noteToPaste, and the snackbar is anchored to the diff button.
   */
  override fun onCopyText(textToCopy: String) {
    (stateContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
      setPrimaryClip(ClipData.newPlainText("text", textToCopy))
    }
    HawkManager.noteToPaste = textToCopy
    IFabSnackbar.make(stateContext.templateBinding.ifabSectionsDiffBtn, R.string.message_selected_text_copied_to_clipboard).show()
  }

  /**
   * Pasting opens the editor with the given note under the same request code as a new note.
   */
  override fun onNotePaste(lawSection: LawSection, note: LawNote) {
    val intent = NoteEditorActivity.intent(stateContext, note)
    stateContext.startActivityForResult(intent, LawReaderActivity.RC_NOTE_EDITOR)
  }

  /**
   * Any tap on the screen brings back the top app bar, the bottom menu and the diff layout after
   * scrolling has hidden them. The !! throws if ifabAppBarLayout is null.
   */
  override fun onClickedScreen() {
    val appLayoutParams = stateContext.ifabAppBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams
    val appTopAppBarBehavior = appLayoutParams.behavior as HideTopViewOnScrollBehavior<View>
    appTopAppBarBehavior.show( stateContext.ifabAppBarLayout!!)

    val bottomLayoutParams = stateContext.templateBinding.ifabSectionBottomMenu.layoutParams as CoordinatorLayout.LayoutParams
    val bottomBarHideBehavior = bottomLayoutParams.behavior as HideBottomViewOnScrollBehavior<View>
    bottomBarHideBehavior.show(stateContext.templateBinding.ifabSectionBottomMenu)

    val coordinateParams = stateContext.templateBinding.ifabSectionsDiffLayout.layoutParams as CoordinatorLayout.LayoutParams
    val bottomBehavior = coordinateParams.behavior as HideBottomViewOnScrollBehavior<View>
    bottomBehavior.show(stateContext.templateBinding.ifabSectionsDiffLayout)
  }
}
