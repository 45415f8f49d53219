package app.calendar.data

import com.fenbevik.my.calendar.arch.model.ColorDayCell

/**
 * isSelected is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class SelectableColorDay(
    val colorDayCell: ColorDayCell,
    var isSelected: Boolean
)
