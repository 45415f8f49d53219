package app.calendar.data

import android.content.Context
import com.fenbevik.minimal.calendar.R

/**
 * A day of the week, in the order of the day arrays (R.array.arr_day_of_week and
 * R.array.day_of_week_repeat_rule), which the stored suffix indexes.
 */
enum class WeekDay {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    fun getLabel(context: Context): String =
        context.resources.getStringArray(R.array.arr_day_of_week)[ordinal]
}
