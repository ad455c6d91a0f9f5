/*
 * Opens drawer destinations of a MainActivity built for each test and checks what they list.
 * Favourite samples come from the sample database. Recommended apps come from AppServer and stay
 * on screen when a later fetch fails. open fires the drawer item and returns the current rv, or
 * null when the screen has none.
 */
package com.garviria.ielts_writing

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garviria.ielts_writing.data.AppServer
import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.repository.SampleRepository
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun open(item: Int): RecyclerView? {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idleUntil { true }
        return activity.findViewById(R.id.rv)
    }

    private fun title() = activity.findViewById<Toolbar>(R.id.toolbar).title.toString()

    @Test
    fun favouriteListsTheFavouritedSamplesAndOpensOne() {
        val samples = SampleRepository(DatabaseSample.getDatabase(ApplicationProvider.getApplicationContext()))
        // Stored before the screen opens, and removed in the finally block even when an assertion
        // fails.
        runBlocking { samples.insertFavourite(154) }
        try {
            val list = open(R.id.nav_favourite)!!
            assertEquals("Favourite Samples", title())
            // Sample 154 must be the only favourite, listed under the title Sample 1.
            idleUntil { list.adapter?.itemCount == 1 }
            val row = list.rows().single()
            assertEquals("Sample 1", row.title())
            tapOpens(activity, row, DetailSampleActivity::class.java, 154)
        } finally {
            runBlocking { samples.deleteFavourite(154) }
        }
    }

    @Test
    fun recommendShowsTheServedAppsAndKeepsThemWhenTheServerFails() {
        AppServer.serve("""[{"id":"r1","name":"IELTS Speaking","sub":"Speak every day"}]""")
        val app = listOf("IELTS Speaking", "Speak every day")
        val shown = { list: RecyclerView ->
            list.rows().map { row -> listOf(R.id.name, R.id.sub).map { row.findViewById<TextView>(it).text.toString() } }
        }
        val list = open(R.id.nav_recommend)!!
        assertEquals("Recommended Apps", title())
        idleUntil("the served app") { app in shown(list) }

        // Going home first means that reopening the recommended screen makes a new fetch.
        open(R.id.nav_home)
        // Taken before the reopen so that the wait below sees the new request arrive.
        val requests = AppServer.server.requestCount
        AppServer.server.enqueue(MockResponse().setResponseCode(500))
        // An exception that escapes the fetch's coroutine would reach this handler: a crash.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val again = open(R.id.nav_recommend)!!
            idleUntil("the failed fetch") { AppServer.server.requestCount > requests }
            // The failure is handled after the request reaches the server. This pause gives that
            // handling time before the list and the caught throwable are read.
            Thread.sleep(300)
            idleUntil("the stored app") { app in shown(again) }
            assertNull(crash)
        } finally {
            // The thread's own handler is put back whatever the outcome.
            thread.uncaughtExceptionHandler = handler
        }
    }
}
