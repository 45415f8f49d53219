/*
 * Serializable record of one stack frame: a required function name and inApp flag, with the other
 * location details optional.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class StackFrame(
    val function: String,
    val module: String? = null,
    val filename: String? = null,
    val lineno: Int? = null,
    val isNative: Boolean? = null,
    val inApp: Boolean,
)
