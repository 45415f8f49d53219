package com.fenbevik.my.calendar.views.main

import android.view.View
import android.widget.TextView
import com.fenbevik.minimal.calendar.R
import launcher.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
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
        val activity = AppLauncher.launch()

        val root = activity.window.decorView
        assertTrue(root.findViewById<View>(R.id.tbMonth)!!.findViewById<TextView>(R.id.tv_date)!!.text.isNotBlank())
        val drawn = AppLauncher.drawnTexts(root)
        val days = (1..Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }
        assertTrue("$drawn", Collections.indexOfSubList(drawn, days) >= 0)
    }
}
