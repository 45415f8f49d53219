/*
 * A saved title with its color and pin flag; the short constructor starts it unpinned.
 */
package com.fenbevik.my.calendar.arch.model

import kotlinx.serialization.Serializable

@Serializable
class TitleHistory(
    val title: String,
    var color: Int,
    var pin: Boolean
) {
    constructor(title: String, color: Int) : this(title, color, false)
}
