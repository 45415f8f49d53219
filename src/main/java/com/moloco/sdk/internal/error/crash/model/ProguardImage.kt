package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

/**
 * Debug information file listed in [DebugMeta].
 */
@Serializable
internal class ProguardImage(
    val type: String = PROGUARD_TYPE, // The debug information file type.
    val uuid: String // The debug information identifier of this file.
) {
    companion object {
        /**
         * Used as the type when a caller gives only the uuid.
         */
        const val PROGUARD_TYPE: String = "proguard"
    }
}
