/*
 * Calendar event model, serializable through both kotlinx.serialization and java.io. Only
 * constructor parameters take part in the data-class equals, hashCode and copy. The holiday and
 * schedule-widget fields live in the body, so clone and moveEvent copy them by hand. totalOfDay
 * counts the calendar days an event touches, which drives isOverDay and canDuplicate. moveEvent
 * returns a shifted copy and leaves the original unchanged.
 */
package com.fenbevik.my.calendar.data.database.event

import calendarutils.adjustCalendar
import calendarutils.convertCalendar
import calendarutils.daysBetween
import dateutils.getDateByMillis
import timeutils.allDayOffset
import java.io.Serializable
import java.util.Calendar

@kotlinx.serialization.Serializable
data class EventEntity(
    var id: Long? = null,
    var title: String?,
    var color: Int = 0,
    var isAllDay: Boolean = false,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var rRuleRepeat: String? = null,
    var alert: String? = null,
    var place: String? = null,
    var url: String? = null,
    var note: String? = null,
    var xDate: String? = null,
    var isTorriLin: Boolean = false,
) : Serializable {
    var isHoliday: Boolean = false

    // used for schedule widget
    var labelForScheduleWidget: String = ""

    /**
     * Set from startTime only at construction, so later changes to startTime leave it stale;
     * moveEvent sets it explicitly.
     */
    var startTimeForScheduleWidget: Long = startTime

    /**
     * Always passes null for id and xDate, so callers that need them must set them afterwards.
     */
    constructor(
        title: String?,
        color: Int = 0,
        isAllDay: Boolean = false,
        startTime: Long = 0L,
        endTime: Long = 0L,
        rRuleRepeat: String? = null,
        alert: String? = null,
        place: String? = null,
        url: String? = null,
        note: String? = null,
        isTorriLin: Boolean = false,
    ) : this(null, title, color, isAllDay, startTime, endTime, rRuleRepeat, alert, place, url, note, null, isTorriLin)

    constructor() : this("")

    /**
     * Restores id, isHoliday and xDate. labelForScheduleWidget stays empty, and
     * startTimeForScheduleWidget takes the copied startTime.
     */
    fun clone(): EventEntity {
        return EventEntity(title, color, isAllDay, startTime, endTime, rRuleRepeat, alert, place, url, note, isTorriLin).apply {
            id = this@EventEntity.id
            isHoliday = this@EventEntity.isHoliday
            xDate = this@EventEntity.xDate
        }
    }

    /**
     * Counts the days touched, inclusive. Timed events take 100 ms off the end, so 10:00 to the
     * next midnight counts as 1 day. Across years it adds full intervening years, the days left to
     * 31 December and the end's day of year: 30 Dec to 2 Jan gives 1 + 2 + 1 = 4.
     */
    private fun totalOfDay(): Int {
        val startTime = startTime.getDateByMillis(isAllDay)
        val startTimeMillis = if (isAllDay) endTime else endTime - 100
        val endTime = startTimeMillis.getDateByMillis(isAllDay)

        val days = if (endTime.get(Calendar.YEAR) > startTime.get(Calendar.YEAR)) {
            var totalDays = 0

            for (year in startTime.get(Calendar.YEAR) + 1 until endTime.get(Calendar.YEAR)) {
                val tempYearDate = startTime.clone() as Calendar
                tempYearDate.set(Calendar.YEAR, year)
                totalDays += tempYearDate.getActualMaximum(Calendar.DAY_OF_YEAR)
            }

            val endOfYearDate = (startTime.clone() as Calendar).apply {
                set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
            }

            totalDays += if (startTime.get(Calendar.MONTH) != (endOfYearDate.get(Calendar.MONTH))) {
                startTime.daysBetween(endOfYearDate)
            } else {
                endOfYearDate.get(Calendar.DAY_OF_MONTH) - startTime.get(Calendar.DAY_OF_MONTH)
            }

            endTime.get(Calendar.DAY_OF_YEAR) + totalDays
        } else {
            if (endTime.get(Calendar.MONTH) > startTime.get(Calendar.MONTH)) {
                startTime.daysBetween(endTime)
            } else {
                endTime.get(Calendar.DAY_OF_MONTH) - startTime.get(Calendar.DAY_OF_MONTH)
            }
        }
        return days + 1 // return 1 if at a day
    }

    /**
     * Only single-day events without a repeat rule qualify.
     */
    fun canDuplicate(): Boolean = !isOverDay() && rRuleRepeat.isNullOrEmpty()

    /**
     * A null alert fails the "[]" check, so it counts as expandable, as does any non-empty repeat,
     * place, url or note.
     */
    fun isExpand(): Boolean {
        return !(rRuleRepeat.isNullOrEmpty() && alert.equals("[]") && place.isNullOrEmpty() && url.isNullOrEmpty() && note.isNullOrEmpty())
    }

    fun isOverDay(): Boolean = totalOfDay() > 1

    fun isOrigin(eventEntity: EventEntity): Boolean {
        // This event's all-day times have the offset at each time removed before comparing. The other
        // event's times are used as they are.
        val start = if (isAllDay) startTime - allDayOffset(startTime) else startTime
        val end = if (isAllDay) endTime - allDayOffset(endTime) else endTime
        return start == eventEntity.startTime && end == eventEntity.endTime
    }

    /**
     * Keeps the duration, id, xDate, holiday flag and label, and points the widget start at the
     * new start.
     */
    fun moveEvent(newStartTimeMillis: Long): EventEntity {
        val totalTime = endTime - startTime
        val newStartTime = if (isAllDay) {
            newStartTimeMillis.getDateByMillis(false).convertCalendar().apply { adjustCalendar() }.timeInMillis
        } else {
            // Milliseconds since the original start's local midnight: 14:30 gives 52,200,000.
            // Adding this to a midnight keeps the same clock time.
            val timeDefault = Calendar.getInstance().run {
                timeInMillis = startTime
                val originTime = startTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                originTime - timeInMillis
            }
            newStartTimeMillis + timeDefault
        }

        val newEndTime = newStartTime + totalTime

        return EventEntity(title, color, isAllDay, newStartTime, newEndTime, rRuleRepeat, alert, place, url, note, isTorriLin).apply {
            id = this@EventEntity.id
            isHoliday = this@EventEntity.isHoliday
            xDate = this@EventEntity.xDate
            labelForScheduleWidget = this@EventEntity.labelForScheduleWidget
            startTimeForScheduleWidget = newStartTime
        }
    }

    companion object
}
