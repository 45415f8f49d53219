/*
 * Holds only a yearly interval, whose labels come from the year resources.
 */
package com.fenbevik.my.calendar.arch.model

import com.fenbevik.minimal.calendar.R
import kotlinx.serialization.Serializable

@Serializable
class RepeatYearly{
    var repeat = RepeatRepeat(R.string.repeat_frequency_every_year, R.string.repeat_frequency_every_year_format)
}
