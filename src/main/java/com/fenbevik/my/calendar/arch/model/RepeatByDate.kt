/*
 * Holds days of the month for a repeat rule and converts them to and from a BYMONTHDAY= string and
 * localized text.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import com.fenbevik.minimal.calendar.R
import java.util.Calendar

@kotlinx.serialization.Serializable
class RepeatByDate {
    private val startBy: String = "BYMONTHDAY="
    var values: List<Int> = mutableListOf()

    /**
     * Joins values with commas after the prefix, e.g. [1, 15] gives "BYMONTHDAY=1,15"; empty
     * values give the bare prefix.
     */
    fun getRRuleByDate(): String {
        var str = startBy
        values.forEachIndexed { index, i ->
            str += if (index == values.size - 1) {
                "$i"
            } else {
                "$i,"
            }
        }
        return str
    }

    fun parseRRuleByDate(rRule: String) {
        if (rRule.contains(startBy)) {
            // Takes the text after the first '=' and drops empty pieces, so "BYMONTHDAY=3,,20"
            // yields [3, 20].
            val data =
                rRule.split("=").getOrNull(1)?.split(",")?.filter { it.isNotEmpty() }?.toMutableList()
            if (data != null) {
                values = data.map {
                    // Unparsable entries fall back to today's day of month
                    var day = Calendar.getInstance().get(Calendar.DATE)
                    try {
                        day = it.toInt()
                    } catch (e: Exception) {
                    }
                    day
                }.toMutableList()
            }
        }
    }

    fun getValuesString(context: Context): String {
        // A leading 0 shows as none; otherwise the list's bracketed toString has its brackets cut
        // off.
        return if (values.isEmpty() || values.firstOrNull() == 0) {
            context.getString(R.string.none)
        } else {
            val a =
                values.map { context.getString(R.string.repeat_frequency_day_format, it) }.toString()
            a.substring(1, a.length - 1)
        }
    }
}
