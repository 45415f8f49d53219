/*
 * Serializable pair of an EventColor and an integer type defaulting to 0.
 */
package com.fenbevik.my.calendar.arch.model

@kotlinx.serialization.Serializable
data class CalendarColorModel(
    val eventColor: EventColor,
    val type: Int = 0
)
