/*
 * Pairs a weekly interval, using the week label resources, with the chosen days of the week.
 */
package com.fenbevik.my.calendar.arch.model

import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatWeekly{
    var repeat = RepeatRepeat(R.string.repeat_frequency_every_week, R.string.repeat_frequency_every_week_format)
    var dayOfWeek = RepeatDayOfWeek()
}
