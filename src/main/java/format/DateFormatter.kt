package format

import android.content.Context
import dateformat.formatDateLabel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date texts of the reminder notifications, over the shared date-label helper. */
object DateFormatter {
    fun formatDatePattern(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatDateLabel(calendar: Calendar, context: Context, alwaysShowYear: Boolean): String =
        calendar.formatDateLabel(context, alwaysShowYear)
}
