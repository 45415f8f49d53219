package com.fenbevik.my.calendar.views.widgets

import android.view.View
import com.fenbevik.minimal.calendar.R
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ToolbarClickTest {

    /** The month screen's search tap goes through the debounced click: a second tap at once is dropped. */
    @Test
    fun searchTapIsDebounced() {
        val toolbar = AppLauncher.launch().requireViewById<ToolbarCalendarScreen>(R.id.tbMonth)
        var taps = 0
        toolbar.setIconSearchClick { taps++ }
        val search = toolbar.requireViewById<View>(R.id.icon_search)
        AppLauncher.tap(search)
        AppLauncher.tap(search, 0)
        assertEquals(1, taps)
    }
}
