/*
 * Supplies a single page, so getItem and getPageTitle ignore the position they receive. Each
 * getItem call creates a fresh DetailSampleFragment, which finds its sample through the hosting
 * activity's "ID" extra, so the adapter passes it nothing.
 */
package com.garviria.ielts_writing.ui.detail_sample

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garviria.ielts_writing.R

/**
 * The sample's one page, its text.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return DetailSampleFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(R.string.show_sample)
    }

    override fun getCount(): Int {
        return 1
    }
}
