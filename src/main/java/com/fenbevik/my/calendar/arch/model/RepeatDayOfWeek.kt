/*
 * Holds a list of weekday indices and turns it into a readable label or a recurrence-rule BYDAY
 * part, and reads such a part back into the list. Each index selects an entry from a string-array
 * resource. Parsing stores the position of each token in the same array used for writing, so a
 * list written by getRRuleDayOfWeek reads back to the same indices.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatDayOfWeek {

    private val startBy = "BYDAY="

    var values = mutableListOf<Int>()

    fun getValuesLabel(context: Context): String {

        // get detail day in case there is only one
        if (values.size == 1) {
            // With exactly one value the label comes from a separate array, and an index outside
            // that array yields an empty string.
            val occurrences =
                context.resources.getStringArray(
                    R.array.repeat_day_of_week_array
                ).getOrNull(values.first()) ?: ""

            return occurrences
        }

        var result = ""

        val arrDayOfWeek = context.resources.getStringArray(R.array.arr_day_of_week)

        // Indices with no entry are dropped before joining, so the last-item check counts only
        // printable entries: values [1, 3] give two names separated by ", " with nothing trailing.
        val known = values.filter { arrDayOfWeek.getOrNull(it) != null }
        known.forEachIndexed { index, it ->
            result = StringBuilder(result).append(
                if (index == known.size - 1) {
                    arrDayOfWeek.getOrNull(it)
                } else {
                    "${arrDayOfWeek.getOrNull(it)}, "
                }
            ).toString()
        }
        return result
    }

    fun getRRuleDayOfWeek(context: Context): String {
        // The result always begins with BYDAY=, even when no value maps to an entry.
        var result = startBy
        val arrDayOfWeekRepeatRule = context.resources.getStringArray(R.array.day_of_week_repeat_rule)

        // Same filtering as the label, but entries are joined with a bare comma, as a rule part
        // expects.
        val known = values.filter { arrDayOfWeekRepeatRule.getOrNull(it) != null }
        known.forEachIndexed { index, it ->
            result = StringBuilder(result).append(
                if (index == known.size - 1) {
                    arrDayOfWeekRepeatRule.getOrNull(it)
                } else {
                    "${arrDayOfWeekRepeatRule.getOrNull(it)},"
                }
            ).toString()
        }
        return result
    }

    fun parseRRuleDayOfWeek(rRule: String, context: Context) {
        // Parts with any other prefix leave values untouched.
        if (rRule.startsWith(startBy)) {
            var listDay : MutableList<Int> =  mutableListOf()

            val arrDayOfWeekRepeatRule = context.resources.getStringArray(R.array.day_of_week_repeat_rule)

            rRule.split("=").getOrNull(1)?.split(",")?.forEach {
                // A token not found in the array is stored as -1, which both filters above later
                // skip.
                listDay.add(arrDayOfWeekRepeatRule.indexOf(it))
            }

            values = listDay
        }
    }
}
