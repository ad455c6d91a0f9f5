/*
 * Shows a lesson screen with a navigation host and a toolbar whose title comes from the TITLE
 * intent extra. onCreate must set the content view before it looks up the nav controller, because
 * that lookup searches the view tree. Up first tries the navigation graph, then the default
 * handling, and otherwise acts as Back.
 */
package com.garviria.ielts_writing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.garviria.ielts_writing.databinding.ActivityLessonBinding

class Task1SubActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var binding: ActivityLessonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLessonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        val navController = findNavController(R.id.nav_host_fragment_content_lesson)
        // The fallback listener returns false, so navigateUp reports false when the graph cannot
        // go up, and onSupportNavigateUp moves on to its next handler.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
    }

    private fun setupActionBar() {
        val title = intent.getStringExtra("TITLE")
        setSupportActionBar(binding.toolbar)
        // The title stays null when the extra is absent.
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_lesson)
        // Up at the start destination, which nothing above handles, goes back once.
        if (navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()) return true
        super.onBackPressed()
        return true
    }


}
