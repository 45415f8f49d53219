/*
 * Describes how a repeating event stops: never, on a date, or after a number of occurrences. It
 * turns that into display text and into a COUNT= or UNTIL= rule part, and parses such parts back.
 * Which of date and times matters is chosen by type, and the unused field keeps its last value.
 * Dates are written and read with the pattern yyyyMMdd'T'HHmmss'Z', where Z is a quoted literal
 * and no time zone is set, so the formatter uses the device's default zone.
 */
package com.fenbevik.my.calendar.arch.model

import android.content.Context
import app.calendar.data.RepeatEndType
import app.util3.SharedUtils
import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable
import app.calendar.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Serializable
class RepeatEnds {
    var type: RepeatEndType = RepeatEndType.TYPE_NONE
    var date: Long = 0L
    var times = 1

    private val startByCount = "COUNT="
    private val startByUntil = "UNTIL="

    /**
     * A new formatter is built on each read, using the current value of date.
     */
    private val utilDate: String
        get() {
            val simpleDateFormat =
                SimpleDateFormat(
                    "yyyyMMdd'T'HHmmss'Z'", Locale.getDefault()
                )
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            return simpleDateFormat.format(calendar.time)
        }

    /**
     * The end type is passed in rather than taken from type, so callers can label any choice.
     */
    fun getContentString(context: Context, repeatEndsType: RepeatEndType, isShowNone: Boolean = true): String {
        val string = when (repeatEndsType) {
            RepeatEndType.TYPE_NONE -> {
                if (isShowNone) {
                    context.getString(R.string.none)
                } else {
                    ""
                }
            }

            RepeatEndType.TYPE_DATE -> {
                val calendar = DateUtils.toCalendar(date, isAllDay = false)
                SharedUtils.formatDateLabel(calendar, context, true)
            }

            RepeatEndType.TYPE_REPEAT_TIMES -> {
                val result = String.format(
                    context.getString(R.string.repeat_frequency_repeat_time_format), times
                )
                result
            }
        }
        // Non-empty text gets a leading space so callers can append it straight after another
        // label; an empty result, TYPE_NONE with isShowNone false, stays empty.
        return if (string.isEmpty()) {
            string
        } else {
            " $string"
        }

    }
    /**
     * Handles one rule part at a time; a part starting with neither prefix changes nothing.
     */
    fun parseRRuleEnds(rRule: String) {
        if (rRule.startsWith(startByCount)) {
            rRule.split("=").getOrNull(1)?.let {
                try {
                    // A non-numeric count is ignored and times keeps its old value, but the type
                    // below is still set.
                    times = it.toInt()
                } catch (e: Exception) {
                }
            type = RepeatEndType.TYPE_REPEAT_TIMES
            }
        }

        if (rRule.startsWith(startByUntil)) {
            rRule.split("=").getOrNull(1)?.let {
                val simpleDateFormat =
                    java.text.SimpleDateFormat(
                        "yyyyMMdd'T'HHmmss'Z'", Locale.getDefault()
                    )
                // If the full timestamp fails to parse, an eight-digit date-only value is tried.
                // If that also gives null, the current time is used, so date is never left null.
                date = try {
                    simpleDateFormat.parse(it)?.time
                } catch (e: java.text.ParseException) {
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it, java.text.ParsePosition(0))?.time
                } ?: Calendar.getInstance().timeInMillis
            type = RepeatEndType.TYPE_DATE
            }
        }
    }

    /**
     * Empty for TYPE_NONE, which RepeatEvent.getRRule checks to leave the end part out.
     */
    val rRuleEnds: String
        get() = when (type) {
            RepeatEndType.TYPE_REPEAT_TIMES -> "$startByCount$times"
            RepeatEndType.TYPE_DATE -> "$startByUntil$utilDate"

            RepeatEndType.TYPE_NONE -> ""
        }
}
