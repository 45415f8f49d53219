package dateformat

import android.content.Context
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Date labels of the editor, repeat and reminder screens (the twin of SharedUtils.formatDateLabel,
 * which stays out with the knot). app.format.formatDateLabel points here.
 */

/** "M/d(Sun)" in the current year unless [alwaysShowYear]; "M/d/yyyy(Sun)" otherwise. */
fun Calendar.formatDateLabel(context: Context, alwaysShowYear: Boolean): String {
    val pattern = if (!alwaysShowYear && Calendar.getInstance().get(Calendar.YEAR) == get(Calendar.YEAR)) {
        context.getString(R.string.format_date_m_d)
    } else {
        context.getString(R.string.format_time_m_d_y)
    }
    val dayOfWeek = context.resources.getStringArray(R.array.arr_day_of_week)[get(Calendar.DAY_OF_WEEK) - 1]
    return String.format("%s(%s)", SimpleDateFormat(pattern, Locale.getDefault()).format(time), dayOfWeek)
}

/** The editor's date label: the year shown only when asked for or outside the current year. */
fun Calendar.getDateLabelTit(context: Context, includeYear: Boolean): String = formatDateLabel(context, includeYear)

/** Time of day in the user's 12/24-hour format. */
fun formatTime(date: Date, context: Context, is24Hour: Boolean?): String =
    CalendarHelper.formatTime(Calendar.getInstance().apply { time = date }, context, is24Hour)

fun Date.formatHHMMTime(context: Context, is24Hour: Boolean?): String = formatTime(this, context, is24Hour)
