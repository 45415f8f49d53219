/*
 * Serializable OS section of a crash report; the name defaults to the platform constant and the
 * other fields default to null.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class SentryOs(
    val name: String = PLATFORM,
    val version: String? = null,
    val build: String? = null,
    val apiLevel: Int? = null
) {
    companion object {
        const val PLATFORM = "Android"
    }
}
