/*
 * Checks that a boot broadcast re-arms alarms. The test stores a same-day daily summary time and
 * an event with a 900-second alert, then cancels every scheduled alarm and sends
 * ACTION_BOOT_COMPLETED to the app's package. Afterwards it reads each alarm's PendingIntent
 * extras. One alarm must carry the event at its reminder time, and the other must be the same-day
 * summary at the stored hour and minute.
 */
package com.fenbevik.my.calendar.receiver

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import app.calendar.util.DateUtils
import app.di.AppComponent
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BootCompletedReceiverTest {
    /** A reboot clears every alarm; the boot broadcast arms the stored event's reminder and the chosen daily summary again. */
    @Test
    fun bootRearmsRemindersAndTheChosenDailySummary() {
        InstrumentationRegistry.getInstrumentation().uiAutomation
            .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
        val app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        // commit writes synchronously, so "07:30" is already stored when the receiver reads it.
        app.sharePreferenceStore.sharedPreferences.edit().putString("KEY_DAILY_SUMMARY_SAME_DAY", "07:30").commit()
        // Two hours ahead keeps the reminder (start minus 900 s, that is 15 min) in the future, so
        // it can still be armed.
        val start = System.currentTimeMillis() + 2 * 3_600_000L
        runBlocking(Dispatchers.IO) {
            (DateUtils.getEntryPoint(app) as AppComponent).createEventRepository()
                .insertEvent(EventEntity(title = "Dentist", startTime = start, endTime = start + 1_800_000L, alert = "[900]"))
        }
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(alarmManager)
        // Clears whatever was armed before the broadcast, so any alarm counted below was armed by
        // the boot handling.
        alarms.scheduledAlarms.toList().forEach { alarmManager.cancel(it.operation!!) }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Re-arming finishes asynchronously, so the test polls: every 50 ms it idles the main
        // looper, until two alarms exist or 5 s pass.
        val deadline = System.currentTimeMillis() + 5000
        while (alarms.scheduledAlarms.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }

        // Keys each alarm by its trigger time; the value is the bundle its intent carries under
        // BUNDLE_EVENT_ALERT.
        val bundles = alarms.scheduledAlarms.associate {
            it.triggerAtTime to shadowOf(it.operation!!).savedIntent.getBundleExtra("BUNDLE_EVENT_ALERT")!!
        }
        // The reminder sits at start minus 900_000 ms, and its EXTRA_EVENT_ALERT holds the event
        // as JSON.
        assertEquals("Dentist", bundles[start - 900_000L]!!.getString("EXTRA_EVENT_ALERT")!!.let {
            kotlinx.serialization.json.Json.decodeFromString(EventEntity.serializer(), it).title
        })
        // single() requires exactly one alarm other than the reminder; that one must be the
        // summary.
        val (summaryAt, summary) = bundles.entries.single { it.key != start - 900_000L }
        assertEquals("SAME_DAY", summary.getString("EXTRA_DAILY_SUMMARY_TYPE"))
        // The hour and minute are read in the default time zone, matching the stored "07:30".
        val at = java.util.Calendar.getInstance().apply { timeInMillis = summaryAt }
        assertEquals(7, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
    }
}
