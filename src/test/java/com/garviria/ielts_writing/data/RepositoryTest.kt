/*
 * Tests the task, sample and app repositories against the app's own Room databases, which live for
 * the whole process. Reads are awaited through LiveData.await, and suspend-style writes run inside
 * runBlocking. AppServer replaces the remote app list with a MockWebServer, and each refresh test
 * queues one response first. Tests that set bookmarks or favourites clear them again. The app
 * table only grows, so its checks look only at the IDs each test serves.
 */
package com.garviria.ielts_writing.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garviria.ielts_writing.await
import com.garviria.ielts_writing.data.database.DatabaseApp
import com.garviria.ielts_writing.data.database.DatabaseSample
import com.garviria.ielts_writing.data.database.DatabaseTask
import com.garviria.ielts_writing.data.database.Favourite
import com.garviria.ielts_writing.data.database.FavouriteDatabase
import com.garviria.ielts_writing.data.model.AppModel
import com.garviria.ielts_writing.data.repository.AppRepository
import com.garviria.ielts_writing.data.repository.SampleRepository
import com.garviria.ielts_writing.data.repository.TaskRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app list server: started once per sandbox, before AppAPI builds Retrofit from app.base_url. */
object AppServer {
    /**
     * The initializer runs on first access, in serve, so app.base_url is set before the refresh
     * that follows.
     */
    val server = MockWebServer().apply {
        start()
        System.setProperty("app.base_url", url("/").toString())
    }

    /**
     * Each queued response answers exactly one request, in the order queued.
     */
    fun serve(json: String) = server.enqueue(MockResponse().setBody(json))
}

/** The databases are process singletons: a test that changes rows puts them back (the app list only grows). */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * All of these wrap database singletons, so rows written here stay visible to later tests in
     * the same process.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tasks = TaskRepository(DatabaseTask.getDatabase(app), FavouriteDatabase.getDatabase(app))
    private val samples = SampleRepository(DatabaseSample.getDatabase(app))
    private val apps = AppRepository(DatabaseApp.getDatabase(app))

    @Test
    fun categoryListsCountTheirQuestions() {
        // The counts per type add up to six academic, three general and six Task 2 questions.
        // Category 1's two Task 2 questions are 10 and 11 below.
        assertEquals(
            mapOf("Bar Chart" to 2, "Line Graph" to 1, "Pie Chart" to 1, "Process" to 1, "Table" to 1),
            tasks.getAcademic().await().associate { it.gs_type to it.numQuestion })
        assertEquals(mapOf("Formal" to 2, "Informal" to 1),
            tasks.getGeneral().await().associate { it.ls_type to it.numQuestion })
        assertEquals(mapOf(1 to 2, 2 to 1, 3 to 1, 4 to 1, 5 to 1),
            tasks.getTask2().await().associate { it.es_category to it.numQuestion })
    }

    @Test
    fun lessonListsHoldOneCategoryOrType() {
        assertEquals(listOf(1 to "graph_question_id_1", 2 to "graph_question_id_2"),
            tasks.getLesson(1).await().map { it.q_id to it.q_contentImage })
        assertEquals(listOf(7, 8), tasks.getLessonG("Formal").await().map { it.q_id })
        assertEquals(listOf(10 to 1, 11 to 1), tasks.getLessonTask2(1).await().map { it.q_id to it.es_category })
    }

    @Test
    fun detailsOfALetterAGraphAndAnEssay() {
        // Question 7 is a letter: getDetailG finds it, while getDetail(7) below gives null. The
        // same holds in reverse for graph question 1.
        val letter = tasks.getDetailG(7).await()!!
        assertEquals("Formal", letter.ls_type)
        assertTrue(letter.q_contentText!!.contains("laptop"))
        val graph = tasks.getDetail(3).await()!!
        assertEquals("Line Graph" to "graph_question_id_3", graph.gs_type to graph.q_contentImage)
        val essay = tasks.getDetail2(15).await()
        // This essay's comment is stored as an empty string, not null.
        assertEquals(listOf("Cause and Effect", ""), listOf(essay.es_type, essay.es_comment))
        assertTrue(essay.q_contentText!!.contains("rainforest"))
    }

    @Test
    fun detailIsNullWithoutASampleOfThatKind() {
        assertNull(tasks.getDetail(7).await())
        assertNull(tasks.getDetailG(1).await())
    }

    @Test
    fun bookmarkIsInsertedSeenAndDeleted() = runBlocking {
        // The bookmark is read back as a stored row and gone after the delete, so no bookmark is
        // left behind.
        tasks.insertFavourite(5)
        assertEquals(Favourite(5), tasks.checkFav(5).await())
        tasks.deleteFavourite(5)
        assertNull(tasks.checkFav(5).await())
    }

    @Test
    fun samplesAndOneSampleDetail() {
        assertEquals(listOf(153 to "Introduction", 154 to "Sample 1", 155 to "Sample 2"),
            samples.getWritingSample().await().map { it.id to it.title })
        assertEquals("Sample 1", samples.getSampleDetail(154).await().title)
    }

    @Test
    fun favouriteFlagIsSetListedAndCleared() = runBlocking {
        samples.insertFavourite(154)
        // A sample favourite is a flag on the sample row, 1 when set and 0 when cleared, and
        // getAllFav lists the flagged rows.
        assertEquals(1, samples.getSampleDetail(154).await().favorite)
        assertEquals(listOf(154), samples.getAllFav().await().map { it.id })
        samples.deleteFavourite(154)
        assertEquals(0, samples.getSampleDetail(154).await().favorite)
        assertEquals(emptyList<Int>(), samples.getAllFav().await().map { it.id })
    }

    @Test
    fun refreshAppStoresTheServedList() = runBlocking {
        // The second entry has no image or sub, so both are expected as null.
        AppServer.serve("""[{"id":"a1","name":"Speaking","image":"i.png","sub":"Practice"},{"id":"a2","name":"Grammar"}]""")
        apps.refreshApp()
        assertEquals(listOf(AppModel("a1", "Speaking", "i.png", "Practice"), AppModel("a2", "Grammar", null, null)),
            apps.getAllApp("").await().filter { it.id!!.startsWith("a") }.sortedBy { it.id })
    }

    @Test
    fun anEntryWithoutIdFailsTheWholeList() {
        AppServer.serve("""[{"id":"b1","name":"Vocabulary"},{"name":"No id"}]""")
        // One entry without an id makes refreshApp throw, and b1 is not stored either, so the
        // whole list is rejected.
        assertThrows(NullPointerException::class.java) { runBlocking { apps.refreshApp() } }
        assertTrue(apps.getAllApp("").await().none { it.id == "b1" })
    }
}
