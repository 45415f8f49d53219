/*
 * Tests reminders and daily summaries end to end under Robolectric. Events are stored through the
 * app component's repository, which arms alarms as a side effect. The tests read those alarms from
 * AlarmManager's shadow and fire them by sending their PendingIntent. Then they check the
 * notification NotificationReceiver posts and whatever alarm is armed afterwards. Notification ids
 * are the event id for reminders, -1 for today's summary and -2 for tomorrow's.
 */
package com.fenbevik.my.calendar.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import app.calendar.util.DateUtils
import app.di.AppComponent
import calendarutil.CalendarHelper
import com.fenbevik.my.calendar.MyCalendarApplication
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

/** Reminders and daily summaries as Android runs them: the armed alarm's broadcast reaches NotificationReceiver. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationReceiverTest {
    private lateinit var app: MyCalendarApplication
    private lateinit var component: AppComponent
    /**
     * The system services are looked up again on each access, after start has set app.
     */
    private val alarmManager get() = app.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
    private val notifications get() = shadowOf(app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Runs before each test; the app and its component are taken from Robolectric's application.
     */
    @Before
    fun start() {
        InstrumentationRegistry.getInstrumentation().uiAutomation
            .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
        app = RuntimeEnvironment.getApplication() as MyCalendarApplication
        component = DateUtils.getEntryPoint(app) as AppComponent
    }

    /**
     * Returns the inserted row id; the tests use it as the reminder's notification id.
     */
    private fun store(event: EventEntity): Long = runBlocking(Dispatchers.IO) { component.createEventRepository().insertEvent(event)!! }

    /** Fires the alarm as AlarmManager does (it is gone once fired) and waits for the notification of [id]. */
    private fun fire(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm, id: Int): Notification? {
        // Cancelling before sending mirrors a one-shot alarm that has fired, so any alarm left
        // afterwards was armed by the receiver.
        alarmManager.cancel(alarm.operation!!)
        alarm.operation!!.send()
        // Polls every 20 ms for up to 5 s, idling the main looper, until the notification with id
        // appears.
        val deadline = System.currentTimeMillis() + 5000
        while (notifications.getNotification(id) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return notifications.getNotification(id)
    }

    /** A daily event whose reminder today has passed: tomorrow's is armed; firing posts its title and time, then arms it again. */
    @Test
    fun repeatingReminderFiresWithItsTitleAndArmsTheNextOne() {
        // Rounds now down to the minute and adds 30 min: at 10:00:20, at is 10:30:00. With a 3600
        // s alert, today's reminder (9:30) has passed, so tomorrow's reminder at 9:30 is expected.
        val at = (System.currentTimeMillis() / MINUTE + 30) * MINUTE
        val id = store(EventEntity(title = "Swim", startTime = at - DAY, endTime = at - DAY + HOUR, rRuleRepeat = "FREQ=DAILY", alert = "[3600]"))
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(at + DAY - HOUR, alarm.triggerAtTime)

        val posted = fire(alarm, id.toInt())!!
        assertEquals("Swim", posted.extras.getString(Notification.EXTRA_TITLE))
        // The expected start text is tomorrow's occurrence, formatted with the app's 12/24-hour
        // setting.
        val time = CalendarHelper.formatTime(Calendar.getInstance().apply { timeInMillis = at + DAY }, app, component.createPrefsStore().is24HourFormat())
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.contains("$time - "))
        // After firing, the same next reminder is armed again.
        assertEquals(at + DAY - HOUR, shadowOf(alarmManager).scheduledAlarms.single().triggerAtTime)
    }

    /** The last occurrence of a daily rule with COUNT=2, fired after its reminder time: nothing past it is armed. */
    @Test
    fun countedRepeatArmsNothingAfterItsLastOccurrence() {
        // at is now + 1 h + 3 s, so the reminder is 3 s from now. The occurrences are yesterday
        // and at; with COUNT=2, at is the last one.
        val at = System.currentTimeMillis() + HOUR + 3000
        val id = store(EventEntity(title = "Course", startTime = at - DAY, endTime = at - DAY + HOUR, rRuleRepeat = "FREQ=DAILY;COUNT=2", alert = "[3600]"))
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(at - HOUR, alarm.triggerAtTime)

        // Waits until the reminder time has passed, so firing happens after it.
        Thread.sleep(3500)
        assertNotNull(fire(alarm, id.toInt()))
        // If the assertion fails, the message lists the trigger times still scheduled.
        assertTrue(shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.toString(), shadowOf(alarmManager).scheduledAlarms.isEmpty())
    }

    /**
     * A reminder already past arms nothing; a deleted event's alarm is gone; an alert that can't be
     * read posts nothing and re-arms every reminder instead: no exception.
     */
    @Test
    fun pastReminderDeletedEventAndBrokenAlertPostNothing() {
        val now = System.currentTimeMillis()
        // Start in 10 minutes with a 1 h alert puts the reminder 50 minutes in the past.
        store(EventEntity(title = "Soon", startTime = now + 10 * MINUTE, endTime = now + HOUR, alert = "[3600]"))
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())

        val event = EventEntity(title = "Called off", startTime = now + 2 * HOUR, endTime = now + 3 * HOUR, alert = "[900]")
        store(event)
        val operation = shadowOf(alarmManager).scheduledAlarms.single().operation!!
        // Deleting the event must remove its alarm and also cancel its PendingIntent.
        runBlocking(Dispatchers.IO) { component.createEventRepository().deleteEvent(event) }
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        assertTrue(shadowOf(operation).isCanceled)

        store(EventEntity(title = "Later", startTime = now + 2 * HOUR, endTime = now + 3 * HOUR, alert = "[900]"))
        // Empties the schedule, so the alarm checked below must come from the receiver.
        alarmManager.cancel(shadowOf(alarmManager).scheduledAlarms.single().operation!!)
        val broken = Bundle().apply { putString("EXTRA_EVENT_ALERT", "{not json") }
        // A broadcast sent straight to the receiver with unparsable alert JSON.
        app.sendBroadcast(Intent().setClassName(app, NotificationReceiver::class.java.name).putExtra("BUNDLE_EVENT_ALERT", broken))
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(alarmManager).scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Only "Later" is re-armed, at its start minus 15 min: "Soon" is past and "Called off" is
        // deleted.
        assertEquals(now + 2 * HOUR - 15 * MINUTE, shadowOf(alarmManager).scheduledAlarms.single().triggerAtTime)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** Today's summary, armed at its time, lists today's events when its alarm fires. */
    @Test
    fun todaysSummaryFiresAtItsTimeAndListsTodaysEvents() {
        // The same-day summary time is committed synchronously before rescheduling reads it.
        component.createPrefsStore().prefs.edit().putString("KEY_DAILY_SUMMARY_SAME_DAY", "07:30").commit()
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        store(EventEntity(title = "Lunch", startTime = noon.timeInMillis, endTime = noon.timeInMillis + HOUR))
        component.createWorkScheduler().rescheduleTodaySummary()
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(7, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        // Today's summary posts under id -1 on DAILY_SUMMARY_CHANNEL.
        val posted = fire(alarm, -1)!!
        assertEquals("DAILY_SUMMARY_CHANNEL", posted.channelId)
        assertEquals("1 event today", posted.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.contains("Lunch"))
    }

    /** Tapping tomorrow's summary starts the app on tomorrow's date. */
    @Test
    fun tappingTomorrowsSummaryOpensTheAppOnTomorrow() {
        // The no-events flag is set so that the empty-day title checked below is posted.
        component.createPrefsStore().prefs.edit().putBoolean("KEY_IS_DONE_TUTORIAL", true)
            .putString("KEY_DAILY_SUMMARY_BEFORE_DAY", "20:00").putBoolean("KEY_ENABLE_NOTIFY_NO_EVENTS", true).commit()
        component.createWorkScheduler().rescheduleTomorrowSummary()
        val posted = fire(shadowOf(alarmManager).scheduledAlarms.single(), -2)!!
        assertEquals("No events tomorrow", posted.extras.getString(Notification.EXTRA_TITLE))

        // Robolectric records the started activity instead of starting it; the test then launches
        // MainActivity from that recorded intent.
        posted.contentIntent.send()
        val activity = AppLauncher.launch(shadowOf(app).nextStartedActivity) as MainActivity
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The expected selection is the start of tomorrow in local time.
        CalendarHelper.setStartOfDay(tomorrow)
        assertNotNull(activity.getCalendarFragment())
        assertEquals(tomorrow.timeInMillis, activity.getCalendarFragment()!!.calendarViewModel.selectedTimeFlow.value)
    }

    /**
     * Milliseconds per minute, hour and day.
     */
    private companion object {
        const val MINUTE = 60_000L
        const val HOUR = 3_600_000L
        const val DAY = 86_400_000L
    }
}
