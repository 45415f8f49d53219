/*
 * Serializable runtime name and optional version; name defaults to the ART constant when not
 * given.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class RuntimeInfo(
    val name: String = DEFAULT_NAME,
    val version: String? = null,
) {
    companion object {
        const val DEFAULT_NAME = "ART"
    }
}
