package com.fenbevik.my.calendar.views.widgets

import android.view.ContextThemeWrapper
import android.view.View
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.month.GridTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GridTestApp::class)
class ToolbarClickTest {

    /** The toolbar's "today" tap goes through the debounced click: a second tap at once is dropped. */
    @Test
    fun todayTapIsDebounced() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ThemeDefault)
        val toolbar = ToolbarCalendarScreen(context, null)
        var taps = 0
        toolbar.setIconTodayOnClick { taps++ }
        val today = toolbar.requireViewById<View>(R.id.iv_today)
        Thread.sleep(450)
        today.performClick()
        today.performClick()
        assertEquals(1, taps)
    }
}
