package appmodel

import com.fenbevik.minimal.calendar.R

/**
 * Reminder choices of an all-day event, at 9:00. The id is seconds before the start of the day
 * (negative: after it), the form ReminderScheduler reads.
 */
enum class AllDayNotification(val id: Int, val labelRes: Int) {
    SAME_DAY(-32400, R.string.notification_same_day),
    DAY_BEFORE(54000, R.string.notification_day_before),
    TWO_DAYS_BEFORE(140400, R.string.notification_two_days_before),
    WEEK_BEFORE(572400, R.string.notification_week_before);

    companion object {
        fun toIdList(items: List<AllDayNotification>): List<Int> = items.map { it.id }

        /** The option of each stored id (an event's alert "[300,3600]" parsed to ints); unknown ids are dropped. */
        fun fromIds(ids: Collection<*>): List<AllDayNotification> = ids.mapNotNull { id -> entries.firstOrNull { it.id == id } }

        fun fromIndexes(indexes: List<Int>): List<AllDayNotification> = indexes.mapNotNull { values().getOrNull(it) }
    }
}
