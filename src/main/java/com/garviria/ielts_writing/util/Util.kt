package com.garviria.ielts_writing.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.data.api.TranslateApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/** Preferences key of the language that words are translated into. */
private const val LANG = "lang"

/** The languages offered: the name shown and the code sent to the translation service. */
private val LANGUAGES = linkedMapOf(
    "Vietnamese" to "vi", "French" to "fr", "Spanish" to "es", "German" to "de"
)

private fun Context.langPrefs() = getSharedPreferences("const", Context.MODE_PRIVATE)

private fun Context.lang() = langPrefs().getString(LANG, null) ?: LANGUAGES.values.first()

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun hideKeyboard(activity: Activity, view: View?) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
}

/** Lists the languages, the kept one checked; the one picked is kept. */
fun Activity.showDialogLang() {
    val codes = LANGUAGES.values.toList()
    AlertDialog.Builder(this)
        .setTitle(R.string.language_setting)
        .setSingleChoiceItems(LANGUAGES.keys.toTypedArray(), codes.indexOf(lang())) { dialog, which ->
            langPrefs().edit().putString(LANG, codes[which]).apply()
            dialog.dismiss()
        }
        .show()
}

/**
 * Asks the translation service for [word] in the kept language and shows it in
 * custom_dialog_dic; a word it doesn't know, or no answer, gives a toast instead.
 */
fun showData(scope: CoroutineScope, word: String, context: Context) {
    scope.launch {
        val translation = try {
            TranslateApi.translateApiService.translate(word, context.lang())
        } catch (e: HttpException) {
            null
        } catch (e: IOException) {
            null
        }
        if (translation == null) {
            context.showToast("No translation for \"$word\"")
            return@launch
        }
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.custom_dialog_dic)
        dialog.findViewById<TextView>(R.id.word).text = translation.word ?: word
        dialog.findViewById<TextView>(R.id.meaning).text = translation.translation
        dialog.show()
    }
}
