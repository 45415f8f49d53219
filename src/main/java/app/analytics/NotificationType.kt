package app.analytics

import com.fenbevik.minimal.calendar.R

/**
 * The two daily summaries: today's events in the morning (SAME_DAY) and tomorrow's in the evening
 * (BEFORE_DAY). name is the EXTRA_DAILY_SUMMARY_TYPE value; prefKey holds the chosen "HH:mm" time
 * or "None" (off, the default). alarmId/notificationId are negative so they never meet an event id.
 */
enum class NotificationType(val prefKey: String, val defaultValue: String, val alarmId: Long) {
    SAME_DAY("KEY_DAILY_SUMMARY_SAME_DAY", "None", -1L),
    BEFORE_DAY("KEY_DAILY_SUMMARY_BEFORE_DAY", "None", -2L);

    val notificationId: Long get() = alarmId

    /** The popup's time choices for this summary. */
    val optionsArrayRes: Int get() = if (this == SAME_DAY) R.array.same_day_summary_options else R.array.day_before_summary_options

    companion object {
        fun findByName(name: String): NotificationType? = entries.firstOrNull { it.name == name }
    }
}
