/*
 * Serializable event color: id, mutable name, color held as a string.
 */
package com.fenbevik.my.calendar.arch.model

@kotlinx.serialization.Serializable
data class EventColor(
    val id: Int,
    var name: String = "",
    var color: String,
)
