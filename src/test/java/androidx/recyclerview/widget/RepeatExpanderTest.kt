/*
 * Checks that b_2.u expands a weekly repeating event into its occurrences, drops the start listed
 * in xDate, keeps the UNTIL day, and gives each occurrence the event's id. A non-repeating event
 * passes through as the same object, after the occurrences.
 */
package androidx.recyclerview.widget

import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepeatExpanderTest {
    /**
     * clear() zeroes seconds and milliseconds, so equal arguments always give equal millis.
     */
    private fun local(day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { clear(); set(2025, Calendar.MARCH, day, hour, minute) }.timeInMillis

    @Test
    fun weeklyRuleSkipsExcludedDayAndStopsOnItsEndDayWhileSingleEventsPassThrough() {
        val app = RuntimeEnvironment.getApplication()
        // Mondays from 3 March 2025, 09:30 to 10:30, ending on 24 March (UNTIL as RepeatEnds
        // writes it: local fields with a 'Z'), 10 March deleted.
        val weekly = EventEntity("Gym", startTime = local(3, 9, 30), endTime = local(3, 10, 30),
            rRuleRepeat = "FREQ=WEEKLY;BYDAY=MO;INTERVAL=1;UNTIL=20250324T000000Z").apply {
            id = 7L
            // xDate holds excluded starts as millis text: here the 10 March occurrence.
            xDate = "${local(10, 9, 30)}"
        }
        val single = EventEntity("Dentist", startTime = local(5, 14, 0), endTime = local(5, 15, 0))

        var expanded: List<EventEntity> = emptyList()
        // The result is read right after u returns, so the test needs u to call back before
        // returning.
        b_2(app, SettingsStore(app)).u(listOf(weekly, single)) { expanded = it }

        // The list keeps input order: 3, 17 and 24 March, then the single event. 10 March is gone,
        // and 24 March, the UNTIL day, stays.
        assertEquals(listOf(local(3, 9, 30), local(17, 9, 30), local(24, 9, 30), local(5, 14, 0)), expanded.map { it.startTime })
        assertEquals(listOf(local(3, 10, 30), local(17, 10, 30), local(24, 10, 30)), expanded.take(3).map { it.endTime })
        assertEquals(listOf(7L, 7L, 7L), expanded.take(3).map { it.id })
        assertSame(single, expanded[3])
    }
}
