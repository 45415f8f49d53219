package appmodel

import com.fenbevik.minimal.calendar.R

/**
 * Reminder choices of a timed event. The id stored in the event's notification list ("[300,3600]")
 * is the number of seconds before the start, the form ReminderScheduler reads.
 */
enum class TimeNotification(val id: Int, val labelRes: Int) {
    AT_TIME(0, R.string.notification_at_time),
    MINUTES_5(300, R.string.notification_5_minutes),
    MINUTES_10(600, R.string.notification_10_minutes),
    MINUTES_15(900, R.string.notification_15_minutes),
    MINUTES_30(1800, R.string.notification_30_minutes),
    HOUR_1(3600, R.string.notification_1_hour),
    DAY_1(86400, R.string.notification_1_day);

    companion object {
        fun toIdList(items: List<TimeNotification>): List<Int> = items.map { it.id }

        /** The option of each stored id (an event's alert "[300,3600]" parsed to ints); unknown ids are dropped. */
        fun fromIds(ids: Collection<*>): List<TimeNotification> = ids.mapNotNull { id -> entries.firstOrNull { it.id == id } }

        /** The option of each stored index (settings store the 0-based option index). */
        fun fromIndexes(indexes: List<Int>): List<TimeNotification> = indexes.mapNotNull { values().getOrNull(it) }
    }
}
