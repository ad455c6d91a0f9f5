/*
 * Drives DetailTaskActivity by task ID under Robolectric. open starts it and waits for its title,
 * page moves the pager to a 1-based section and returns that section's fragment view, and html
 * reads what a WebView was last given. The tests check titles, the question, answer and comment
 * pages with their HTML and images, and the zoom dialog. They also check the bookmark menu against
 * the task repository, the translate hint, and when a review is asked for on going back.
 */
package com.garviria.ielts_writing

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.repository.TaskRepository
import com.garviria.ielts_writing.ui.detail_task.DetailTaskFragment
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs before each test, so every MediaPlayer the activity makes gets the same media info.
     */
    @Before
    fun clickSound() {
        // The host has no decoder: it is told what the click sound is.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    }

    private fun open(id: Int): DetailTaskActivity {
        val intent = Intent(app, DetailTaskActivity::class.java).putExtra("ID", id)
        val activity = Robolectric.buildActivity(DetailTaskActivity::class.java, intent).setup().get()
        // Returns only once the action bar title is non-empty, so callers can assert on it at
        // once.
        idleUntil("the title") { activity.supportActionBar?.title?.isNotEmpty() == true }
        return activity
    }

    private fun page(activity: DetailTaskActivity, section: Int): View {
        // section is 1-based, while the pager's items start at 0.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = section - 1
        idleUntil { true }
        // Several section fragments can be attached at once, so the one wanted is picked by its
        // section_number argument. first throws if none has it.
        return activity.supportFragmentManager.fragments.filterIsInstance<DetailTaskFragment>()
            .first { it.requireArguments().getInt("section_number") == section }.requireView()
    }

    private fun View.html(id: Int): String {
        val web = findViewById<WebView>(id)
        // A WebView not yet given data has a null lastLoadDataWithBaseURL, so this waits for one
        // before reading its data.
        idleUntil("a page in $id") { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    @Test
    fun letterGraphAndEssayShowTheirTitleQuestionAnswerCommentsAndImage() {
        // ID 7 is a letter, 1 a graph and 15 an essay, each opened as a separate activity.
        assertEquals("Formal Letter", open(7).supportActionBar!!.title)

        val graph = open(1)
        assertEquals("Bar Chart Sample", graph.supportActionBar!!.title)
        val question = page(graph, 1)
        assertEquals(View.VISIBLE, question.findViewById<View>(R.id.cue_card_layout).visibility)
        // The question page shows the cue card and hides the answer, while page 2 shows the
        // answer.
        assertEquals(View.GONE, question.findViewById<View>(R.id.answer_layout).visibility)
        assertTrue(question.html(R.id.cue_card).contains("three London museums"))
        val image = question.findViewById<ImageView>(R.id.imageView)
        assertEquals(R.drawable.graph_question_id_1, shadowOf(image.drawable).createdFromResId)
        assertEquals(View.VISIBLE, page(graph, 2).findViewById<View>(R.id.answer_layout).visibility)

        // Tapping the question image must open a dialog whose PhotoView holds a drawable.
        image.performClick()
        val zoom = ShadowDialog.getLatestDialog().findViewById<PhotoView>(R.id.image_view_zoom)
        assertNotNull(zoom.drawable)

        val essay = open(15)
        assertEquals("Cause and Effect Sample", essay.supportActionBar!!.title)
        val comments = page(essay, 3)
        assertEquals(View.VISIBLE, comments.findViewById<View>(R.id.comment_layout).visibility)
        // Task 15 has no comments of its own, so its comments page shows the default text.
        assertTrue(comments.html(R.id.comment).contains("This Task does not have any comments or tips."))
        assertEquals(R.drawable.cause,
            shadowOf(page(essay, 1).findViewById<ImageView>(R.id.imageView).drawable).createdFromResId)
    }

    @Test
    fun bookmarkMenuStoresSwapsAndRemovesAndTranslateGivesItsHint() {
        val activity = open(12)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        idleUntil { menu.findItem(R.id.bookmarkBorder)?.isVisible == true }
        // Before any tap, only the empty bookmark icon shows, and the favourite icon stays hidden
        // on this screen.
        assertTrue(!menu.findItem(R.id.bookmarkFull).isVisible && !menu.findItem(R.id.favBorder).isVisible)
        // Built over the same databases the activity gets from getDatabase(app), so it reads what
        // the menu taps stored.
        val repository = TaskRepository(DatabaseTask.getDatabase(app), FavouriteDatabase.getDatabase(app))

        shadowOf(activity).clickMenuItem(R.id.bookmarkBorder)
        idleUntil("bookmarked") { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.bookmarkFull).isVisible }
        // The steps must run in this order, since the removal below needs the row this tap stored.
        assertEquals(12, repository.checkFav(12).await().No)

        shadowOf(activity).clickMenuItem(R.id.bookmarkFull)
        idleUntil("unbookmarked") { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.bookmarkBorder).isVisible }
        assertNull(repository.checkFav(12).await())

        shadowOf(activity).clickMenuItem(R.id.translate)
        // The toast text is read straight after the click, with no idling.
        assertEquals("Long click on text to translate", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [ShadowReviewManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun backAsksForAReviewOnlyAfterTheSecondLaunch() {
        // launched is a static list, so it is cleared before counting.
        ShadowReviewManagerFactory.launched.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first launch followed by back must ask for no review. The second launch and back
        // must launch exactly one review flow.
        open(1).onBackPressed()
        assertEquals(0, ShadowReviewManagerFactory.launched.size)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        open(1).onBackPressed()
        assertEquals(1, ShadowReviewManagerFactory.launched.size)
    }
}
