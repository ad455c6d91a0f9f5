/*
 * Drives MainActivity under Robolectric from the Task 2 button to the essay categories, then into
 * one category's questions, where it checks search filtering, bookmark toggling, opening a
 * question and rebinding a recycled row. The shared helpers idle the main looper until Room's
 * answers arrive. beforeRoomAnswers holds Room's background work back while the test types, so the
 * search query is already set before the questions load.
 */
package com.garviria.ielts_writing

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.ui.writing_task2_sub.LessonsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Task2Test {
    /** Runs [typing] while Room's queries wait, as on a slow device, then lets them answer. */
    private fun beforeRoomAnswers(typing: () -> Unit) {
        // Disk-IO runnables collect here and run only after the typing block ends.
        val waiting = mutableListOf<Runnable>()
        val executor = DefaultTaskExecutor()
        // Only disk IO is diverted into the list. Main-thread posts and the thread check go to a
        // default executor, so the UI still runs as usual.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { waiting += runnable }
            override fun postToMainThread(runnable: Runnable) = executor.postToMainThread(runnable)
            override fun isMainThread() = executor.isMainThread
        })
        try {
            typing()
        } finally {
            // The default delegate is restored before the queued work runs, so anything that work
            // schedules in turn goes to the real IO executor.
            ArchTaskExecutor.getInstance().setDelegate(null)
            // This is in finally so the held queries run even if typing throws; otherwise later
            // LiveData in the same sandbox would never answer.
            waiting.forEach(executor::executeOnDiskIO)
        }
    }

    @Test
    fun essayCategoriesLeadToTheirQuestionsWithSearchBookmarksAndDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_main)
        activity.findViewById<Button>(R.id.task2_button).performClick()
        // Six rows are expected: five titled categories plus one untitled row at index 3, as the
        // next assertion shows.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 6 }
        assertEquals("Writing Task 2", activity.supportActionBar!!.title)

        val categories = activity.findViewById<RecyclerView>(R.id.rv).rows()
        assertEquals(listOf("Agree or Disagree", "Discussion", "Advantages and Disadvantages", null,
            "Problem and Solution", "Cause and Effect"), categories.map { it.title() })
        // Only titled rows are checked for icons, so the untitled row is skipped and five
        // drawables remain.
        assertEquals(listOf(R.drawable.agree, R.drawable.discuss, R.drawable.advan, R.drawable.problem, R.drawable.cause),
            categories.filter { it.title() != null }
                .map { shadowOf(it.findViewById<ImageView>(R.id.imageView).drawable).createdFromResId })

        // The menu item is looked up again on each call, because it only exists once the lessons
        // destination has set up its menu.
        val searchItem = { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_item_view) }
        beforeRoomAnswers {
            categories[0].findViewById<View>(R.id.cardView).performClick()
            idleUntil { nav.currentDestination!!.id == R.id.lessons2Fragment && searchItem() != null }
            (searchItem().actionView as SearchView).setQuery("adv", false)
        }
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // The search box already reads "adv" here, and the list must still hold two questions once
        // the held queries have run.
        idleUntil("the questions") { rv.adapter is LessonsAdapter && rv.adapter!!.itemCount == 2 }
        assertEquals("Agree or Disagree", activity.supportActionBar!!.title)
        val questions = rv.adapter as LessonsAdapter

        val search = searchItem().actionView as SearchView
        search.setQuery("advertising", false)
        // No idling is done between setQuery and the check, so the filter must apply
        // synchronously. "advertising" keeps only 11, and clearing the box restores 10 and 11 in
        // that order.
        assertEquals(listOf(11), questions.data.map { it.q_id })
        search.setQuery("", false)
        assertEquals(listOf(10, 11), questions.data.map { it.q_id })

        // The second row is question 11, the ID the detail screen is expected to receive.
        val row = rv.rows()[1]
        bookmarkOnAndOff(row)

        tapOpens(activity, row, DetailTaskActivity::class.java, 11)
        // Rebinding row 0 to position 1 must leave the observer count on the fragment's view
        // lifecycle unchanged.
        recycleFirstRow(activity, R.id.nav_host_fragment_content_main, rv)
    }
}
