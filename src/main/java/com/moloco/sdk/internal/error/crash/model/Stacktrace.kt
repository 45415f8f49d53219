/*
 * Serializable wrapper holding a stack trace's frames as a list.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class Stacktrace(
    val frames: List<StackFrame>,
)
