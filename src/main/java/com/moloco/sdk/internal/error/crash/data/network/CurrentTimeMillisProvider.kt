/*
 * Returns the wall-clock milliseconds since the Unix epoch, read fresh on each call.
 */
package com.moloco.sdk.internal.error.crash.data.network

object CurrentTimeMillisProvider : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
