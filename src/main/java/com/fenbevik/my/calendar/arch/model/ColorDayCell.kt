/*
 * Day-cell styling: id, mutable name, fill and border color ints.
 */
package com.fenbevik.my.calendar.arch.model

import androidx.annotation.ColorInt

data class ColorDayCell(
    val id: Int,
    var name: String = "",
    @ColorInt val color: Int = 0,
    @ColorInt val borderColor: Int = 0
)
