/*
 * Serializable record of how an exception was captured and whether it was handled, with two type
 * constants.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class Mechanism(
    val type: String,
    val handled: Boolean,
) {
    companion object {
        const val UNCAUGHT_HANDLER_TYPE = "UncaughtExceptionHandler"
        const val APP_EXIT_TYPE = "AppExitInfo"
    }
}
