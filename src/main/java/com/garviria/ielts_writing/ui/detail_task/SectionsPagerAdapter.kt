/*
 * Supplies three pages titled from TAB_TITLES, whose length sets the page count. getItem turns the
 * zero-based position into a one-based section number, so position 0 gives
 * DetailTaskFragment.newInstance(1).
 */
package com.garviria.ielts_writing.ui.detail_task

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garviria.ielts_writing.R

private val TAB_TITLES = arrayOf(
    R.string.section1,
    R.string.section2,
    R.string.section3
)

/**
 * The question's three pages: section 1 the question, 2 the sample answer, 3 the comments.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return DetailTaskFragment.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position beyond TAB_TITLES would throw, which getCount prevents by returning its size.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
