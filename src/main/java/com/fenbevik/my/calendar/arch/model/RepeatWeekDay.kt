/*
 * Holds a week position (prefix) and a weekday index (suffix), writes them as BYSETPOS and BYDAY
 * fields, parses them back, and builds a label. The BYDAY text comes from the
 * day_of_week_repeat_rule array indexed by suffix, so writing and parsing depend on the same array
 * order.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import app.calendar.data.WeekDay
import app.calendar.data.WeekPosition
import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatWeekDay {
    /**
     * Zero means no week position, and RepeatMonthly then uses the date rule instead.
     */
    var prefix = 0
    var suffix = 0
    private val startByPos = "BYSETPOS="
    private val startByDay = "BYDAY="//WeekDay

    fun getRRuleWeekDay(context: Context): String {
        // The last row of the week positions is the last week of the month: BYSETPOS=-1.
        val byAllDay = startByPos + (if (prefix == WeekPosition.LAST.ordinal) -1 else prefix) + ';' + startByDay

        val suffixRule = context.resources.getStringArray(R.array.day_of_week_repeat_rule)
        // A suffix outside the array leaves the BYDAY value empty instead of throwing.
        return byAllDay + (suffixRule.getOrNull(suffix) ?: "")
    }

    /**
     * Both checks take the text after the first '=' of the whole rRule, so each call handles one
     * field. For example, "BYSETPOS=2" sets prefix 2, and text that is not a number sets 0.
     */
    fun parseRRuleWeekDay(rRule: String, context: Context) {
        if (rRule.contains(startByPos)) {
            rRule.split("=").getOrNull(1)?.let {
                val default = 0
                prefix = try {
                    it.toInt()
                } catch (e: Exception) {
                    default
                }
            }
        }

        if (rRule.contains(startByDay)) {
            val suffixRule = context.resources.getStringArray(R.array.day_of_week_repeat_rule)
            rRule.split("=").getOrNull(1)?.let {
                // indexOf gives -1 when the text is not in the array, and the label then shows no
                // weekday.
                suffix = suffixRule.indexOf(it)
            }
        }
    }
    fun getValuesString(context: Context): String {
        return if (prefix == 0) {
            context.getString(R.string.none)
        } else if (prefix == -1) {
            // -1 stands for the last position
            "${WeekPosition.LAST.getLabel(context)} ${WeekDay.values().getOrNull(suffix)?.getLabel(context).orEmpty()}"
        } else {
            "${WeekPosition.values().getOrNull(prefix)?.getLabel(context)} ${WeekDay.values().getOrNull(suffix)?.getLabel(context).orEmpty()}"
        }
    }
}
