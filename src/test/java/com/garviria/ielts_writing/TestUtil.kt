package com.garviria.ielts_writing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: Room and the IO dispatcher answer from other threads. */
fun idleUntil(what: String = "condition", done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** The first value this LiveData emits (null included). */
fun <T> LiveData<T>.await(): T {
    var got = false
    var value: T? = null
    val observer = Observer<T> { value = it; got = true }
    observeForever(observer)
    idleUntil("a LiveData value") { got }
    removeObserver(observer)
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/** Lays the list out on a tall screen, so that every row is a child, and returns the rows. */
fun RecyclerView.rows(): List<View> {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The text of the row's txt_title, or null for a row without one (an ad row). */
fun View.title(): String? = findViewById<TextView?>(R.id.txt_title)?.text?.toString()

/** Taps a question row's bookmark on and off: its icon follows the stored bookmark. */
fun bookmarkOnAndOff(row: View) {
    val bookmark = row.findViewById<ImageView>(R.id.bookmark)
    val mark = { shadowOf(bookmark.drawable).createdFromResId }
    idleUntil { mark() == R.drawable.ic_baseline_bookmark_border_24 }
    bookmark.performClick()
    idleUntil("bookmark stored") { mark() == R.drawable.ic_baseline_bookmark_24 }
    bookmark.performClick()
    idleUntil("bookmark removed") { mark() == R.drawable.ic_baseline_bookmark_border_24 }
}

/** Taps the row's card and asserts that [activity] then started [opened] with the extra ID [id]. */
fun tapOpens(activity: Activity, row: View, opened: Class<out Activity>, id: Int) {
    row.findViewById<View>(R.id.cardView).performClick()
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(opened.name, intent.component!!.className)
    assertEquals(id, intent.getIntExtra("ID", 0))
}

/** Binds the first row to the second question, as scrolling recycles it: it drops its old bookmark observer. */
fun recycleFirstRow(activity: FragmentActivity, navHost: Int, rv: RecyclerView) {
    val questions = activity.supportFragmentManager.findFragmentById(navHost)!!.childFragmentManager.primaryNavigationFragment!!
    val observers = { (questions.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount }
    val before = observers()
    rv.adapter!!.bindViewHolder(rv.findViewHolderForAdapterPosition(0)!!, 1)
    assertEquals(before, observers())
}
