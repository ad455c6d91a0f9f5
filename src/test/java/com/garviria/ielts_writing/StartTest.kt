/*
 * Walks MainActivity's home screen in one test. It waits for native ads, then checks the stored
 * launch count, the start destination and the title. Next it presses each home button and checks
 * where it leads. Finally it builds a second MainActivity to see the count rise.
 */
package com.garviria.ielts_writing

import android.widget.Button
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun homeCountsTheLaunchLoadsAdsAndEachButtonReachesItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("native ads") { nativeAds.isNotEmpty() }
        // The launch count under CONST is 1 after this first launch and 2 after the second
        // MainActivity at the end.
        assertEquals(1, sp.getInt(CONST, 0))
        val nav = activity.findNavController(R.id.nav_host_fragment_content_main)
        assertEquals(R.id.nav_home, nav.currentDestination!!.id)
        assertEquals("IELTS Writing", activity.supportActionBar!!.title.toString())

        activity.findViewById<Button>(R.id.task1_button).performClick()
        // Task 1 opens its own activity, so it is checked through the next started intent rather
        // than the nav controller.
        assertEquals(WritingTask1Activity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<Button>(R.id.task2_button).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.writingTask2Fragment }
        assertEquals("Writing Task 2", activity.supportActionBar!!.title.toString())

        // Navigating up returns to home so that the sample button can be pressed.
        activity.onSupportNavigateUp()
        idleUntil { nav.currentDestination!!.id == R.id.nav_home }
        activity.findViewById<Button>(R.id.sample_button).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.sampleFragment }
        assertEquals("Samples", activity.supportActionBar!!.title.toString())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(2, sp.getInt(CONST, 0))
    }
}
