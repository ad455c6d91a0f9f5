/*
 * Shows the Writing Task 1 screen: a tab bar tied to a view pager whose pages come from
 * SectionsPagerAdapter, under a toolbar with a fixed title. Up on the toolbar does the same as
 * Back.
 */
package com.garviria.ielts_writing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garviria.ielts_writing.databinding.ActivitySampleDetailBinding
import com.garviria.ielts_writing.ui.writing_task1.SectionsPagerAdapter

class WritingTask1Activity : AppCompatActivity() {

    private lateinit var binding: ActivitySampleDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySampleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* val necessities of tabLayout */
        // adapter
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        // viewPager
        val viewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        // tabs
        val tabs = binding.tabs
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // attached first.
        tabs.setupWithViewPager(viewPager)
        setupActionBar()
    }

    private fun setupActionBar() {
        // Use the toolbar as the action bar.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = "Writing Task 1"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    override fun onSupportNavigateUp(): Boolean {
        // Up returns to the previous screen in the same way as the back button.
        onBackPressed()
        return true
    }

}
