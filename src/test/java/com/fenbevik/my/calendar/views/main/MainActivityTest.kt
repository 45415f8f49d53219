package com.fenbevik.my.calendar.views.main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.month.ContentMonthRowView
import com.fenbevik.my.calendar.views.widgets.month.TextCanvas
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Calendar
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /** Started as the launcher starts it, the app shows its toolbar over the current month's grid. */
    @Test
    fun startShowsTheCurrentMonthWithItsDayNumbers() {
        InstrumentationRegistry.getInstrumentation().uiAutomation
            .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView
        assertTrue(root.findViewById<View>(R.id.tbMonth)!!.findViewById<TextView>(R.id.tv_date)!!.text.isNotBlank())
        val drawn = onScreen(root).filterIsInstance<ContentMonthRowView>().flatMap { row ->
            TextCanvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).also { row.draw(it) }.texts
        }
        val days = (1..Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }
        assertTrue("$drawn", Collections.indexOfSubList(drawn, days) >= 0)
    }

    private fun onScreen(view: View): List<View> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { onScreen(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
