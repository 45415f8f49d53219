package app.reminder

import android.content.Context
import dateformat.formatTime
import java.util.Calendar

/**
 * One row of the daily-summary time popup: its label and, when it stands for a time of day, the
 * hour and minute (both null for "none").
 */
class ReminderOption(val label: String, val hour: Int?, val minute: Int?) {

    /** The time in the user's 12/24-hour format; the label when there is no time or no context. */
    fun formatLabel(context: Context?, is24HourFormat: Boolean): String {
        if (hour == null || minute == null || context == null) return label
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        return formatTime(calendar.time, context, is24HourFormat)
    }
}
