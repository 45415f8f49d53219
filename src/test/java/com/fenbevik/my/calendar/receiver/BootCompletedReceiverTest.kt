package com.fenbevik.my.calendar.receiver

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.fenbevik.my.calendar.MyCalendarApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
@LazyApplication(LazyApplication.LazyLoad.ON)
class BootCompletedReceiverTest {
    @Test
    fun bootRearmsTheChosenDailySummary() {
        InstrumentationRegistry.getInstrumentation().uiAutomation
            .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
        val app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        app.sharePreferenceStore.sharedPreferences.edit().putString("KEY_DAILY_SUMMARY_SAME_DAY", "07:30").commit()

        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 5000
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }

        val alarm = alarms.scheduledAlarms.single()
        val bundle = shadowOf(alarm.operation).savedIntent.getBundleExtra("BUNDLE_EVENT_ALERT")
        assertNotNull(bundle)
        assertEquals("SAME_DAY", bundle!!.getString("EXTRA_DAILY_SUMMARY_TYPE"))
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
    }
}
