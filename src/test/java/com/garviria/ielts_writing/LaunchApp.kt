package com.garviria.ielts_writing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import translation.startTranslationServer

/**
 * The app's start in its host: Robolectric launches the manifest's launcher activity, with the
 * translation stand-in of stubs/ running on this machine, and this prints what the screen shows.
 * Run: mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun start() {
        val server = startTranslationServer()
        System.setProperty("translate.base_url", "http://localhost:${server.address.port}/")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(main, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, main).setup().get()
        idleUntil { true }
        println("== $launcher ==")
        show(activity.window.decorView)
        server.stop(0)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is Button -> println("[ ${view.text} ]")
            view is TextView && view.text.isNotEmpty() -> println(view.text)
            view is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
