/*
 * Holds a monthly repeat as an interval plus either day-of-month values or a week position and
 * weekday. It turns them into an RRULE fragment or a display label. The rule uses the weekday form
 * whenever weekday.prefix is nonzero, while the label uses the date values first.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatMonthly {
    /**
     * getStringValue picks the first resource only for an interval of exactly 1, and the second
     * for any other value.
     */
    var repeat = RepeatRepeat(R.string.repeat_frequency_every_month, R.string.repeat_frequency_every_month_format)   // INTERVAL, default is 1.
    var byDate = RepeatByDate()
    var weekday = RepeatWeekDay()

    // A week prefix of 0 means no week position is set, so the rule is by date.
    fun getRRuleMonth(context: Context): String {
        return if (weekday.prefix == 0) {
            byDate.getRRuleByDate()
        } else {
            weekday.getRRuleWeekDay(context)
        }
    }
    fun getValuesString(context: Context): String {
        // Example: values [0] gives an empty label even when a weekday is set, while values []
        // with a nonzero prefix gives the weekday label.
        return if (byDate.values.isEmpty() || byDate.values.firstOrNull() == VALUE_BY_DATE_NONE) {
            if (byDate.values.isEmpty()) {
                if (weekday.prefix == 0) {
                    ""
                } else {
                    weekday.getValuesString(context)
                }
            } else {
                ""
            }
        } else {
            byDate.getValuesString(context)
        }
    }
    companion object {
        const val VALUE_BY_DATE_NONE = 0
    }
}
