// Stands in for Moloco SDK's countdown-timer model (R8 name ortb.model.k; not served). Getters that
// app.util.Helpers.countdownTimer reads; a stand-in carries defaults only.
package com.moloco.sdk.internal.ortb.model

class k {
    fun d(): Float = 0f          // size (dp)
    fun j(): Any? = null         // horizontal alignment
    fun n(): Any? = null         // vertical alignment
    fun b(): Long = 0L           // foreground colour
    fun h(): Long = 0L           // background colour
    fun p(): Boolean = true      // default timer drawing
    fun f(): String? = null      // custom text
}
