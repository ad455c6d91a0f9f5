/*
 * Checks the sample list reached from the home screen's sample button, and DetailSampleActivity
 * opened by sample ID. It covers the list's three titles in order, a tap on the third opening
 * sample 155, a sample's title and text, and the favourite menu icons, toasts and stored
 * favourites as the favourite is added and removed.
 */
package com.garviria.ielts_writing

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.repository.SampleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SampleTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theSampleListOpensASample() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.sample_button).performClick()
        // Three rows are expected, Introduction, Sample 1 and Sample 2, and the third opens ID
        // 155.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        val rows = activity.findViewById<RecyclerView>(R.id.rv).rows()
        assertEquals(listOf("Introduction", "Sample 1", "Sample 2"), rows.map { it.title() })

        tapOpens(activity, rows[2], DetailSampleActivity::class.java, 155)
    }

    /**
     * Unlike DetailTest's open, this waits for nothing after setup.
     */
    private fun open(id: Int): DetailSampleActivity {
        val intent = Intent(app, DetailSampleActivity::class.java).putExtra("ID", id)
        return Robolectric.buildActivity(DetailSampleActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSampleShowsItsTitleAndTextAndTogglesItsFavourite() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        assertEquals("Introduction", open(153).supportActionBar!!.title)
        val activity = open(155)
        assertEquals("Sample 2", activity.supportActionBar!!.title)
        val text = activity.findViewById<TextView>(R.id.textView)
        // The title is read right after setup, while the text is waited for.
        idleUntil { text.text.startsWith("Some people believe that technology") }

        val menu = { activity.findViewById<Toolbar>(R.id.toolbar).menu }
        // Builds a new repository on each call and returns the ids of the favourites stored at
        // that moment.
        val favourites = { SampleRepository(DatabaseSample.getDatabase(app)).getAllFav().await().map { it.id } }
        idleUntil { menu().findItem(R.id.favBorder)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.favBorder)
        // The toast is checked straight after the click, before any waiting.
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast())
        idleUntil("favourite") { menu().findItem(R.id.favFull).isVisible && !menu().findItem(R.id.favBorder).isVisible }
        // 155 must be the only favourite, so the test expects none stored before it.
        assertEquals(listOf(155), favourites())

        shadowOf(activity).clickMenuItem(R.id.favFull)
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast())
        idleUntil("not favourite") { menu().findItem(R.id.favBorder).isVisible }
        assertTrue(favourites().isEmpty())
    }
}
