/*
 * Serializable thread record in which id and crashed are required and name and stacktrace are
 * optional.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class CrashThread(
    val id: Long,
    val crashed: Boolean,
    val name: String? = null,
    val stacktrace: Stacktrace? = null,
)
