package com.garviria.ielts_writing.ui.writing_task1

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garviria.ielts_writing.R

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

private val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2
)

class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    // Pages are numbered from 1 for the fragment: page 0 becomes section 1, page 1 becomes section
    // 2.
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return WritingTask1Fragment.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(
            TAB_TITLES[position]
        )
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
