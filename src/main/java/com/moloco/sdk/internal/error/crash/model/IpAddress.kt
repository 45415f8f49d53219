/*
 * Serializable wrapper for one IP address string, which defaults to the AUTO_IP constant when none
 * is given.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class IpAddress(val ipAddress :String = AUTO_IP) {
    // Companion
    companion object {
        const val AUTO_IP = "{{auto}}"
    }
}
