package app.calendar.data

import android.content.Context
import androidx.annotation.StringRes
import com.fenbevik.minimal.calendar.R

/**
 * The week of the month that a monthly rule picks (BYSETPOS): the ordinal is the stored prefix,
 * 0 for none.
 */
enum class WeekPosition(@StringRes private val labelId: Int) {
    NONE(R.string.none),
    FIRST(R.string.week_position_first),
    SECOND(R.string.week_position_second),
    THIRD(R.string.week_position_third),
    FOURTH(R.string.week_position_fourth),
    LAST(R.string.week_position_last);

    fun getLabel(context: Context): String = context.getString(labelId)
}
