/*
 * Checks under Robolectric that a word selected in a task's cue card (a WebView) or in a sample's
 * text is looked up on the local translation server. The word and its meaning then appear in a new
 * dialog, while an unknown word or an unreachable server gives a toast instead. Translator starts
 * the server and sets translate.base_url once, in its initializer. Each test touches
 * Translator.server first so that this happens before the screens make requests. translate detects
 * an answer by comparing the latest dialog's identity with the one shown before the selection.
 */
package com.garviria.ielts_writing

import android.app.Activity
import android.content.Intent
import android.text.Selection
import android.text.Spannable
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

/** The translation stand-in: started once per sandbox, before TranslateApi reads translate.base_url. */
object Translator {
    /**
     * Port 0 lets the system pick a free port, which the initializer then reads back.
     */
    var server = startTranslationServer()
    init { System.setProperty("translate.base_url", "http://localhost:${server.address.port}/") }
}

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    /**
     * Picks a language by its position in the language dialog. Going by the expected meanings,
     * position 1 gives French and position 2 gives Spanish.
     */
    private fun choose(activity: Activity, language: Int) {
        shadowOf(activity).clickMenuItem(R.id.language_option)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, language, language.toLong())
    }

    /** Selects [word] by [select] and returns the word and meaning shown, or null on a toast. */
    private fun translate(word: String, select: () -> Unit): Pair<String, String>? {
        // Clearing toasts here stops an earlier selection's toast from ending the wait at once.
        ShadowToast.reset()
        val shown = ShadowDialog.getLatestDialog()
        select()
        // Either a new dialog or a toast counts as an answer.
        idleUntil("an answer for $word") { ShadowDialog.getLatestDialog() !== shown || ShadowToast.shownToastCount() > 0 }
        // If the dialog is still the earlier one, the answer was a toast, so the result is null.
        val dialog = ShadowDialog.getLatestDialog().takeIf { it !== shown } ?: return null
        return dialog.findViewById<TextView>(R.id.word).text.toString() to
            dialog.findViewById<TextView>(R.id.meaning).text.toString()
    }

    @Test
    fun aSelectedWordIsTranslatedIntoTheKeptLanguage() {
        Translator.server // started, and translate.base_url set
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailTaskActivity::class.java).putExtra("ID", 1)
        val activity = Robolectric.buildActivity(DetailTaskActivity::class.java, intent).setup().get()
        // The condition holds at once, so this idles the main looper a single time.
        idleUntil { true }
        // The cue card is taken from the fragment whose section_number is 1.
        val question = activity.supportFragmentManager.fragments.filterIsInstance<DetailTaskFragment>()
            .first { it.requireArguments().getInt("section_number") == 1 }.requireView().findViewById<WebView>(R.id.cue_card)

        fun select(word: String) = translate(word) {
            // Releasing a touch makes the screen ask the WebView for its selection. The test then
            // answers the recorded callback with a JSON-quoted string, the form evaluateJavascript
            // returns.
            question.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(question).lastEvaluatedJavascriptCallback.onReceiveValue("\"$word\"")
        }

        choose(activity, 1)
        assertEquals("increase" to "augmenter", select("increase"))
        shadowOf(activity).clickMenuItem(R.id.language_option)
        // Reopening the dialog must show position 1 checked, so the earlier choice was kept.
        assertEquals(1, (ShadowDialog.getLatestDialog() as AlertDialog).listView.checkedItemPosition)

        choose(activity, 2)
        assertEquals("population" to "población", select("population"))

        // "xyzzy" is not in the server's word list, so the server answers 404 and the screen shows
        // a toast.
        assertEquals(null, select("xyzzy"))
        assertEquals("No translation for \"xyzzy\"", ShadowToast.getTextOfLatestToast())

        val port = Translator.server.address.port
        // Stopping the server makes the next request fail at the connection rather than with a
        // 404.
        Translator.server.stop(0)
        assertEquals(null, select("energy"))
        assertEquals("No translation for \"energy\"", ShadowToast.getTextOfLatestToast())
        // The server restarts on the same port, so the URL already stored in translate.base_url
        // stays valid for later tests in this sandbox.
        Translator.server = startTranslationServer(port)
    }

    @Test
    fun aWordSelectedInASampleIsTranslated() {
        Translator.server // started, and translate.base_url set
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailSampleActivity::class.java).putExtra("ID", 155)
        val activity = Robolectric.buildActivity(DetailSampleActivity::class.java, intent).setup().get()
        val text = activity.findViewById<TextView>(R.id.textView)
        // Waits until the sample's text has loaded, so indexOf below finds the word.
        idleUntil { text.text.isNotEmpty() }
        choose(activity, 1)

        fun select(word: String) = translate(word) {
            // The word must occur in the text; otherwise start is -1 and the selection is invalid.
            val start = text.text.indexOf(word)
            Selection.setSelection(text.text as Spannable, start, start + word.length)
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        assertEquals("technology" to "technologie", select("technology"))

        // "complicated" is not in the server's list, so the lookup ends in a toast.
        assertEquals(null, select("complicated"))
        assertEquals("No translation for \"complicated\"", ShadowToast.getTextOfLatestToast())
    }
}
