/*
 * Tests WritingTask1Activity's Academic and General tabs, whose lists carry an ad row, under both
 * the AdMob and the Facebook branch chosen by adMobOn. It also tests Task1SubActivity's question
 * lists, opened by category or by title, with search, bookmarks and opening a task. openTabs
 * returns the activity with its tab fragments in section order, and list waits for a list to reach
 * a given row count.
 */
package com.garviria.ielts_writing

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.facebook.ads.NativeAdLayout
import com.garviria.ielts_writing.ui.writing_task1.WritingTask1Fragment
import com.garviria.ielts_writing.ui.writing_task1_sub.LessonsAdapter
import com.garviria.ielts_writing.util.FBNativeAdAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Task1Test {
    @After
    fun adMobBack() {
        // The Facebook test sets adMobOn to false, and this sets it back to true after every test.
        adMobOn = true
    }

    private fun openTabs(): Pair<WritingTask1Activity, List<WritingTask1Fragment>> {
        val activity = Robolectric.buildActivity(WritingTask1Activity::class.java).setup().get()
        // Sorted by section_number so that pages[0] is the Academic tab and pages[1] the General
        // one.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<WritingTask1Fragment>()
            .sortedBy { it.requireArguments().getInt("section_number") }
        return activity to pages
    }

    private fun list(page: WritingTask1Fragment, id: Int, rows: Int): RecyclerView {
        val rv = page.requireView().findViewById<RecyclerView>(id)
        idleUntil("$rows rows") { rv.adapter?.itemCount == rows }
        return rv
    }

    private fun icon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imageView).drawable).createdFromResId

    @Test
    fun tabsListGraphCategoriesAndLetterTypesWithAdRows() {
        val (activity, pages) = openTabs()
        assertEquals("Writing Task 1", activity.supportActionBar!!.title)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Academic", "General"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(View.VISIBLE, pages[0].requireView().findViewById<View>(R.id.part_1_layout).visibility)
        assertEquals(View.VISIBLE, pages[1].requireView().findViewById<View>(R.id.part2_layout).visibility)

        val academic = list(pages[0], R.id.rv, 6).rows()
        // Five categories plus one ad row at index 3, which has no title.
        assertEquals(listOf("Bar Chart", "Line Graph", "Pie Chart", null, "Process", "Table"), academic.map { it.title() })
        assertTrue(academic[3].findViewById<View>(R.id.my_template) is TemplateView)
        // Two questions, matching the two Bar Chart questions that the category 1 test lists.
        assertEquals("2 Questions", academic[0].findViewById<android.widget.TextView>(R.id.txt_desc).text)
        assertEquals(listOf(R.drawable.barchart, R.drawable.linegraph, R.drawable.piechart, R.drawable.process, R.drawable.table),
            academic.filter { it.title() != null }.map { icon(it) })

        val general = list(pages[1], R.id.rv2, 2).rows()
        assertEquals(listOf("Formal", "Informal"), general.map { it.title() })
        assertEquals(R.drawable.general, icon(general[0]))

        // academic[4] is Process, the fourth category. The ad row before it is not counted, so
        // CATEGORY is 4, not 5.
        academic[4].findViewById<View>(R.id.cardView).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Task1SubActivity::class.java.name, opened.component!!.className)
        assertEquals(4, opened.getIntExtra("CATEGORY", 0))
        assertEquals("Process", opened.getStringExtra("TITLE"))
    }

    @Test
    fun facebookBranchWrapsTheRowsInFBNativeAdAdapter() {
        // Set before openTabs so that the tabs are built down the Facebook branch.
        adMobOn = false
        val (activity, pages) = openTabs()
        val rv = list(pages[0], R.id.rv, 6)
        assertTrue(rv.adapter is FBNativeAdAdapter)
        val rows = rv.rows()
        assertEquals(listOf("Bar Chart", "Line Graph", "Pie Chart", null, "Process", "Table"), rows.map { it.title() })
        // In this branch the ad row is the NativeAdLayout itself, the root of
        // item_facebook_native_ad_out.
        assertTrue(rows[3] is NativeAdLayout)

        // Outer row 5 maps past the ad row to inner position 4, Table, so the tap carries that
        // row's title.
        rows[5].findViewById<View>(R.id.cardView).performClick()
        assertEquals("Table", shadowOf(activity).nextStartedActivity.getStringExtra("TITLE"))
    }

    private fun openQuestions(intent: Intent.() -> Unit): Task1SubActivity {
        // The lambda fills the intent's extras before the activity is built.
        val start = Intent(ApplicationProvider.getApplicationContext(), Task1SubActivity::class.java).apply(intent)
        return Robolectric.buildActivity(Task1SubActivity::class.java, start).setup().get()
    }

    @Test
    fun categoryQuestionsSearchBookmarkAndOpenTheDetail() {
        val activity = openQuestions { putExtra("CATEGORY", 1); putExtra("TITLE", "Bar Chart") }
        assertEquals("Bar Chart", activity.supportActionBar!!.title)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { rv.adapter?.itemCount == 2 }

        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu
            .findItem(R.id.search_item_view).actionView as SearchView
        // Submitting INCOME leaves only question 2. Clearing the query without submitting brings
        // both questions back.
        search.setQuery("INCOME", true)
        assertEquals(listOf(2), (rv.adapter as LessonsAdapter).data.map { it.q_id })
        search.setQuery("", false)
        assertEquals(2, rv.adapter!!.itemCount)

        // Both questions are listed again here, so the first row is the one that tapOpens expects
        // to open as ID 1.
        val row = rv.rows()[0]
        bookmarkOnAndOff(row)

        tapOpens(activity, row, DetailTaskActivity::class.java, 1)
        recycleFirstRow(activity, R.id.nav_host_fragment_content_lesson, rv)
    }

    @Test
    fun aLetterTypeWithoutCategoryListsItsLettersByTitle() {
        // Without a CATEGORY extra the list is chosen by TITLE. Formal gives letters 7 and 8, and
        // DetailTest shows task 7 titled Formal Letter.
        val activity = openQuestions { putExtra("TITLE", "Formal") }
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { rv.adapter?.itemCount == 2 }
        assertEquals(listOf(7, 8), (rv.adapter as LessonsAdapter).data.map { it.q_id })
    }
}
