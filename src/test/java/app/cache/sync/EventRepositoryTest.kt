/*
 * Sends one event through the repository that AppComponent builds. It inserts the event, reads it
 * back, checks the reminder alarm scheduled for it, then deletes it and checks that the row and
 * the alarm are both gone. The alert "[900]" counts seconds before the start.
 */
package app.cache.sync

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.di.AppComponent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Reads and writes block, so the repository runs off the main thread, as its callers run it on IO. */
    @Test
    fun savedEventReadsBackAndItsReminderAlarmCarriesIt() = runBlocking(Dispatchers.IO) {
        val repository = AppComponent(app).createEventRepository()
        // Two hours ahead, so the reminder, 15 minutes before the start, is still in the future.
        val start = System.currentTimeMillis() + 2 * 3_600_000L
        val event = EventEntity(title = "Dentist", color = 3, startTime = start, endTime = start + 1_800_000L, alert = "[900]")

        // insertEvent returns the new id or null; a null fails the test here.
        val id = repository.insertEvent(event)!!
        // single() also fails if any other event is stored.
        val stored = repository.getAllEvents().single()
        assertEquals(id, stored.id)
        assertEquals("Dentist", stored.title)
        assertEquals(start, stored.startTime)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.peekNextScheduledAlarm()!!
        // 900 s is 900 000 ms, so a start at 12:00 gives an alarm at 11:45.
        assertEquals(start - 900_000L, alarm.triggerAtTime)
        // The alarm's PendingIntent targets NotificationReceiver and carries the event as JSON in
        // a bundle extra.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("com.fenbevik.my.calendar.receiver.NotificationReceiver", intent.component!!.className)
        val json = intent.getBundleExtra("BUNDLE_EVENT_ALERT")!!.getString("EXTRA_EVENT_ALERT")!!
        // The JSON must decode to the same id.
        assertEquals(id, Json.decodeFromString(EventEntity.serializer(), json).id)

        repository.deleteEvent(stored)
        assertEquals(0, repository.getAllEvents().size)
        // Deleting the event must also cancel its alarm, leaving none scheduled.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
