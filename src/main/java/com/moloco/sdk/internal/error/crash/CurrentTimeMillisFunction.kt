package com.moloco.sdk.internal.error.crash

/**
 * Default crash-timestamp source: the wall clock in milliseconds.
 */
@OpenForTest
internal class CurrentTimeMillisFunction : () -> Long {
    /**
     * Wall-clock time, so it moves if the device clock is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        // A single shared instance serves as the default.
        val CURRENT_TIME_MILLIS: () -> Long = CurrentTimeMillisFunction()
    }
}
