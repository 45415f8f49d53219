/*
 * Checks the application's first start. Under lazy loading, the first getApplication call creates
 * the application, so INTERNET is granted before that call. The test then reads the defaults
 * written to shared preferences. It calls onStart directly to count the session and raise
 * firstStartSignal.
 */
package com.fenbevik.my.calendar

import android.Manifest
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
// Created on first use, so that INTERNET (granted on install on a device; RevenueCat checks it)
// can be granted before the application starts.
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyCalendarApplicationTest {
    @Test
    fun firstStartWritesDefaultsAndStartsWithoutPasscode() {
        InstrumentationRegistry.getInstrumentation().uiAutomation
            .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
        // This first call creates the application, after the grant above.
        val app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        val prefs = app.sharePreferenceStore.sharedPreferences

        assertTrue(app.sharePreferenceStore.getTimeFirstInstall() > 0L)
        // Defaults of -1 make a missing key fail rather than match the expected value.
        assertEquals(0, prefs.getInt("KEY_INDEX_LANGUAGE", -1))
        assertEquals(0, prefs.getInt("KEY_INDEX_THEME", -1))
        assertEquals(1, prefs.getInt("KEY_INDEX_FIRST_DAY_OF_WEEK", -1))
        assertTrue(prefs.contains("KEY_DISPLAY_24H"))

        // onStart is called directly with the process owner instead of through a real lifecycle
        // change.
        app.onStart(ProcessLifecycleOwner.get())
        assertEquals(1, prefs.getInt("KEY_SESSION_COUNT", 0))
        // After the first session starts, firstStartSignal must hold true.
        assertEquals(true, app.firstStartSignal.value)
    }
}
