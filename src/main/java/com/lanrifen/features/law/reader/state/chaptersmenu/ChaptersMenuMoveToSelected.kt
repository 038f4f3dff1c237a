/*
 * When this state is applied, finds the selected row in the sections menu (up to three levels
 * deep) and builds the chain of views from that row up to the menu, expanding collapsed groups
 * along the way. It then scrolls the chapters scroll view to that row, using the sum of the
 * chain's tops. The reader chapter onboarding hint is shown once at the end.
 */
package com.lanrifen.features.law.reader.state.chaptersmenu

import android.view.View
import android.view.ViewGroup
import com.lanrifen.R
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.infrastructure.extension.children
import com.lanrifen.ui.layout.expandable.ExpandableLayout
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChaptersMenuMoveToSelected : AbstractLawSectionActivityState() {
    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)
        // Nothing is scrolled when the menu has at most one child or no row is selected.
        findSelectedItemView()?.let {
            moveScrollToView(findPathForSelectedItem(it))
        }

        IFabOnbording.READER_CHAPTER_AIM.showOnlyOnce(stateContext)
    }

    private fun moveScrollToView(pathViews: List<View>) {
        // Waits 100 ms off the main thread, then reads the tops and scrolls on the main thread,
        // which happens after the groups on the path were expanded.
        Completable
            .create { emitter -> emitter.onComplete() }
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each top is relative to its parent, so the sum is the row's offset; e.g. row top
                // 40, group top 120 and menu top 0 scroll to 160.
                var yOffset = 0
                pathViews.forEach { yOffset += it.top }
                stateContext.templateBinding.ifabMenuLawChaptersScrollView.smoothScrollTo(0, yOffset)
            }

    }

    private fun findSelectedItemView(): View? {
        if (stateContext.templateBinding.ifabSectionsMenu.childCount <= 1) return null
        // Depth first: a selected top-level row wins before any of its nested rows, and the first
        // selected row found is returned.
        stateContext.templateBinding.ifabSectionsMenu.children.forEach { level1 ->
            if (level1.isSelected) return level1
            level1.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level2 ->
                if (level2.isSelected) return level2
                level2.findViewById<ViewGroup>(R.id.readerMenuExpandableLayout).children.forEach { level3 ->
                    if (level3.isSelected) return level3
                }
            }
        }
        return null
    }

    // Walks up from the selected item to the sections menu, expanding collapsed groups on the way
    private fun findPathForSelectedItem(selectedItem: View): List<View> {
        // The returned path starts with the selected row and always ends with the menu itself.
        var currentItem = selectedItem.parent as View
        val itemsPath = mutableListOf(selectedItem, currentItem)
        while (currentItem.id != stateContext.templateBinding.ifabSectionsMenu.id) {
            if (currentItem is ExpandableLayout) {
                currentItem.expand(false)
            }
            currentItem = currentItem.parent as View
            itemsPath += currentItem
        }
        return itemsPath
    }
}
