package com.lanrifen.features.law.reader

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.main.MainActivity
import com.lanrifen.shown
import com.lanrifen.features.law.reader.ui.LawSectionsAdapter.LawSectionPageViewHolder

/** Base of the reader tests: opens the reader as a user does and finds its pages and drawer rows. */
abstract class ReaderTest : AppTest() {

    /** Downloads the first language, runs [prepare], then "Read laws" on Home; returns the reader with its drawer built. */
    fun openReaderFromHome(prepare: () -> Unit = {}): LawReaderActivity {
        val main = downloadFirstLanguage()
        prepare()
        return readLaws(main)
    }

    /** Taps "Read laws" on Home; returns the reader with its drawer built. */
    fun readLaws(main: MainActivity): LawReaderActivity {
        shown<HomeFragment>(main).contentBinding.fragmentHomeReadLawsBtn.performClick()
        val reader = AppDriver.followTo(5_000) as LawReaderActivity
        idleUntil { reader.templateBinding.ifabSectionsMenu.childCount > 1 }
        return reader
    }

    /** The page shown now, once bound. */
    fun LawReaderActivity.page(): LawSectionPageViewHolder {
        val pager = templateBinding.sectionsViewPager
        val list = pager.getChildAt(0) as RecyclerView
        var holder: RecyclerView.ViewHolder? = null
        idleUntil { list.findViewHolderForAdapterPosition(pager.currentItem).also { holder = it } != null }
        return holder as LawSectionPageViewHolder
    }

    fun LawReaderActivity.menuRow(tag: Int, id: Long): View {
        fun find(v: View): View? = if (v.getTag(tag) == id) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(templateBinding.ifabSectionsMenu)!!
    }

    /** Taps the drawer row of the category and waits for its page. */
    fun LawReaderActivity.goTo(categoryId: Long, title: String): LawSectionPageViewHolder {
        menuRow(R.id.tag_law_category_id, categoryId).findViewById<View>(R.id.readerMenuTitleTv).performClick()
        idleUntil { page().titleTv.text.toString() == title }
        return page()
    }
}
