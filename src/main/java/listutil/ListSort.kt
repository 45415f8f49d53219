package listutil

import com.fenbevik.my.calendar.data.database.event.EventEntity

/** Orders the selected day instances by their start, earliest first. */
fun MutableList<EventEntity>.sortByDate() = sortBy { it.startTime }
