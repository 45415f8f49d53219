package notification

import android.content.Context
import appmodel.AllDayNotification
import appmodel.TimeNotification
import com.fenbevik.minimal.calendar.R

/** The editor's reminder line: the chosen options' labels joined by ", ", or "none". */
object NotificationFormatter {
    fun format(context: Context, items: Collection<*>, isAllDay: Boolean): String {
        val labels = items.mapNotNull {
            when (it) {
                is AllDayNotification -> if (isAllDay) context.getString(it.labelRes) else null
                is TimeNotification -> if (!isAllDay) context.getString(it.labelRes) else null
                else -> null
            }
        }
        return if (labels.isEmpty()) context.getString(R.string.none) else labels.joinToString(", ")
    }

    /** The reminder picker's answer ("0_, 3_": option indexes, NotificationFragment.popSheet) as the options of that kind. */
    fun parseOptions(text: String, isAllDay: Boolean): List<*> {
        val indexes = text.split(",").mapNotNull { it.trim().removeSuffix("_").toIntOrNull() }
        return if (isAllDay) AllDayNotification.fromIndexes(indexes) else TimeNotification.fromIndexes(indexes)
    }
}
