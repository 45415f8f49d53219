/*
 * Robolectric tests that start the main activity through AppLauncher and check what a user sees
 * and what gets stored. The first reads the texts the window draws and looks for the current
 * month's day numbers. The second launches with a calendar INSERT intent, finds the editor among
 * nested fragment managers, taps done, then polls the event repository until the saved row
 * appears.
 */
package com.fenbevik.my.calendar.views.main

import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.calendar.util.DateUtils
import app.di.AppComponent
import com.fenbevik.my.calendar.views.input.InputEventFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.fenbevik.minimal.calendar.R
import launcher.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar
import java.util.Collections

/**
 * Native graphics mode lets views really draw, so AppLauncher.drawnTexts can collect the grid's
 * day numbers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /** Started as the launcher starts it, the app shows its toolbar over the current month's grid. */
    @Test
    fun startShowsTheCurrentMonthWithItsDayNumbers() {
        val activity = AppLauncher.launch()

        val root = activity.window.decorView
        assertTrue(root.findViewById<View>(R.id.tbMonth)!!.findViewById<TextView>(R.id.tv_date)!!.text.isNotBlank())
        val drawn = AppLauncher.drawnTexts(root)
        val days = (1..Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }
        // The day numbers must appear as one unbroken run in drawn order; in a 30-day month that
        // is "1" through "30" back to back. On failure, the message prints every drawn text.
        assertTrue("$drawn", Collections.indexOfSubList(drawn, days) >= 0)
    }

    /** Another app's INSERT opens the editor with its title; the editor's save stores the event at the time it passed. */
    @Test
    fun anotherAppsInsertOpensTheEditorAndSavingStoresIt() {
        val app = AppLauncher.application()
        val component = DateUtils.getEntryPoint(app) as AppComponent
        // commit writes synchronously, so the flag is stored before the activity launches.
        component.createPrefsStore().prefs.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true).commit()
        // Two days ahead at 19:00, with seconds and milliseconds zeroed, so the stored startTime
        // can be compared for exact equality.
        val begin = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 19); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // The end is 7,200,000 ms (two hours) after the begin time.
        val insert = Intent(Intent.ACTION_INSERT).setClassName(app, MainActivity::class.java.name)
            .setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.Events.TITLE, "Concert")
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin + 7_200_000L)

        val activity = AppLauncher.launch(insert) as MainActivity
        val editor = find(activity.supportFragmentManager)!!
        assertEquals("Concert", editor.binding.edtTitle.text.toString())
        AppLauncher.tap(editor.binding.btnDone)
        val repository = component.createEventRepository()
        // Each pass runs the main looper so the save can proceed, then queries on IO; the loop
        // stops at the first non-empty result or after 5 s, and single() fails if more than one
        // row was stored.
        val deadline = System.currentTimeMillis() + 5000
        var stored = emptyList<com.fenbevik.my.calendar.data.database.event.EventEntity>()
        while (stored.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            stored = runBlocking(Dispatchers.IO) { repository.getAllEvents() }
        }
        assertEquals("Concert", stored.single().title)
        assertEquals(begin, stored.single().startTime)
    }

    /**
     * Depth-first search: a fragment counts if it is the editor itself, otherwise its children are
     * searched; the first match wins, and null means none was found.
     */
    private fun find(manager: FragmentManager): InputEventFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? InputEventFragment ?: find(fragment.childFragmentManager)
    }
}
