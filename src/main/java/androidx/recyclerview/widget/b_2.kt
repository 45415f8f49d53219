package androidx.recyclerview.widget

import android.content.Context
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.data.database.event.EventEntity
import dateutils.getDateByMillis
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.Weekday
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException
import org.dmfs.rfc5545.recur.RecurrenceRule
import java.util.Calendar

/**
 * Expands repeating events into their occurrences (the name is R8's; the callers use it). An event
 * whose rRuleRepeat is set becomes one moveEvent copy per day the rule gives, from its own start
 * through the rule's UNTIL day (inclusive) or the last day of the month grid, 2079-12-31; days
 * listed in xDate (comma-separated millis, read as local dates) are left out. Other events pass
 * through as they are. The week starts on the day the settings choose.
 */
class b_2(val context: Context, private val settings: SettingsStore) {

    fun u(events: List<EventEntity>, onExpanded: (List<EventEntity>) -> Unit) {
        onExpanded(events.flatMap { if (it.rRuleRepeat.isNullOrEmpty()) listOf(it) else expand(it) })
    }

    private fun expand(event: EventEntity): List<EventEntity> {
        val rule = try {
            RecurrenceRule(event.rRuleRepeat, RecurrenceRule.RfcMode.RFC5545_LAX)
        } catch (e: InvalidRecurrenceRuleException) {
            return listOf(event)
        }
        // UNTIL is written from local fields with a literal 'Z' (RepeatEnds): only its day counts.
        var last = DateTime(2079, Calendar.DECEMBER, 31)
        // (setUntil(null) would drop COUNT as well, so it is called only when UNTIL is there.)
        rule.until?.let {
            if (it.before(last)) last = DateTime(it.year, it.month, it.dayOfMonth)
            rule.until = null
        }
        Weekday.values().getOrNull(settings.getFirstDayOfWeek() - 1)?.let { rule.weekStart = it }
        val excluded = event.xDate.orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
            .map { dayKey(it.getDateByMillis(false)) }.toSet()
        // All-day starts are UTC midnights, timed ones local times: the rule runs on their day.
        val start = event.startTime.getDateByMillis(event.isAllDay)
        val days = rule.iterator(DateTime(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)))
        val result = ArrayList<EventEntity>()
        while (days.hasNext()) {
            val day = days.nextDateTime()
            if (day.after(last)) break
            if (day.year * 10000 + day.month * 100 + day.dayOfMonth in excluded) continue
            // moveEvent keeps the time of day (timed) or stores the day as UTC midnight (all-day).
            val midnight = Calendar.getInstance().apply { clear(); set(day.year, day.month, day.dayOfMonth) }
            result.add(event.moveEvent(midnight.timeInMillis))
        }
        return result
    }

    private fun dayKey(calendar: Calendar): Int =
        calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
}
