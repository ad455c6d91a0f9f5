package com.garviria.ielts_writing

import android.content.Intent
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.garviria.ielts_writing.ui.detail_task.DetailTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translation.startTranslationServer

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    @Test
    fun aSelectedWordIsTranslatedIntoTheKeptLanguage() {
        val server = startTranslationServer()
        System.setProperty("translate.base_url", "http://localhost:${server.address.port}/")
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailTaskActivity::class.java).putExtra("ID", 1)
        val activity = Robolectric.buildActivity(DetailTaskActivity::class.java, intent).setup().get()
        idleUntil { true }
        val question = activity.supportFragmentManager.fragments.filterIsInstance<DetailTaskFragment>()
            .first { it.requireArguments().getInt("section_number") == 1 }.requireView().findViewById<WebView>(R.id.cue_card)

        fun choose(language: Int): AlertDialog {
            shadowOf(activity).clickMenuItem(R.id.language_option)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, language, language.toLong())
            return dialog
        }
        fun select(word: String): Pair<String, String>? {
            ShadowToast.reset()
            val shown = ShadowDialog.getLatestDialog()
            question.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(question).lastEvaluatedJavascriptCallback.onReceiveValue("\"$word\"")
            idleUntil("an answer for $word") { ShadowDialog.getLatestDialog() !== shown || ShadowToast.shownToastCount() > 0 }
            val dialog = ShadowDialog.getLatestDialog().takeIf { it !== shown } ?: return null
            return dialog.findViewById<TextView>(R.id.word).text.toString() to
                dialog.findViewById<TextView>(R.id.meaning).text.toString()
        }

        choose(1)
        assertEquals("increase" to "augmenter", select("increase"))
        shadowOf(activity).clickMenuItem(R.id.language_option)
        assertEquals(1, (ShadowDialog.getLatestDialog() as AlertDialog).listView.checkedItemPosition)

        choose(2)
        assertEquals("population" to "población", select("population"))

        assertEquals(null, select("xyzzy"))
        assertEquals("No translation for \"xyzzy\"", ShadowToast.getTextOfLatestToast())

        server.stop(0)
        assertEquals(null, select("energy"))
        assertEquals("No translation for \"energy\"", ShadowToast.getTextOfLatestToast())
    }
}
