/*
 * Serializable daily repeat setting holding a RepeatRepeat built from two string resource ids.
 */
package com.fenbevik.my.calendar.arch.model

import com.fenbevik.minimal.calendar.R

@kotlinx.serialization.Serializable
class RepeatDaily {
    var repeat: RepeatRepeat = RepeatRepeat(
        R.string.repeat_frequency_every_day,
        R.string.repeat_frequency_every_day_format
    )
}
